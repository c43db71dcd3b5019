/*
 * Wraps raw bytes tagged with a resource id as a custom network payload. Each id gets one cached
 * payload type, and the per-id codec moves the readable bytes in and out unchanged.
 */
package me.adda.enhanced_falling_trees.neoforge.platform.network;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record NeoForgePayload(ResourceLocation id, FriendlyByteBuf data) implements CustomPacketPayload {

    private static final Map<ResourceLocation, CustomPacketPayload.Type<NeoForgePayload>> TYPES = new HashMap<>();

    public static CustomPacketPayload.Type<NeoForgePayload> getType(ResourceLocation id) {
        // Repeated calls for the same id return the same type instance.
        return TYPES.computeIfAbsent(id, CustomPacketPayload.Type::new);
    }

    public static StreamCodec<FriendlyByteBuf, NeoForgePayload> codec(ResourceLocation id) {
        // Writing a slice sends the payload's readable bytes without advancing its own buffer's
        // reader index.
        return StreamCodec.of((buf, p) -> buf.writeBytes(p.data.slice()), (FriendlyByteBuf buf) -> {
            // Copies every remaining byte, so the new payload holds its own buffer apart from the
            // incoming one.
            byte[] b = new byte[buf.readableBytes()];
            buf.readBytes(b);
            return new NeoForgePayload(id, new FriendlyByteBuf(Unpooled.wrappedBuffer(b)));
        });
    }

    @Override
    public Type<?> type() {
        return getType(this.id);
    }
}
