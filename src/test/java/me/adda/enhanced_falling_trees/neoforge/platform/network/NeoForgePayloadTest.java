/*
 * Checks NeoForgePayload's codec and the current platform target: one payload is encoded twice
 * into a buffer and decoded once, and the result must hold both copies and the Type cached for its
 * id.
 */
package me.adda.enhanced_falling_trees.neoforge.platform.network;

import static org.junit.Assert.*;

import architectury_inject_EnhancedFallingTrees1215_common_348ef109b0e346ef9004340ebefcca46_c2d3c9e3d74e176d8c9a350a9a59aa659090a8900adb0e13263075538003be19efallingtrees0711215commondevjar.PlatformMethods;
import io.netty.buffer.ByteBufUtil;
import io.netty.buffer.Unpooled;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import org.junit.Test;

public class NeoForgePayloadTest {
    @Test
    public void codecSendsBytesAgainAndDecodesACopy() {
        var id = new ResourceLocation("trees", "fall");
        var codec = NeoForgePayload.codec(id);
        var sent = new NeoForgePayload(id, new FriendlyByteBuf(Unpooled.wrappedBuffer(new byte[] {1, 2})));
        var wire = new FriendlyByteBuf(Unpooled.buffer());
        codec.encode(wire, sent);
        // A second encode must write 1, 2 again, so encoding cannot consume the payload's bytes.
        codec.encode(wire, sent);
        var got = codec.decode(wire);
        // Overwriting the wire after decoding shows the decoded data is a copy, not a view.
        wire.setByte(0, 9);
        assertArrayEquals(new byte[] {1, 2, 1, 2}, ByteBufUtil.getBytes(got.data()));
        assertSame(NeoForgePayload.getType(id), got.type());
    }

    @Test
    public void targetIsNeoforge() {
        assertEquals("neoforge", PlatformMethods.getCurrentTarget());
    }
}
