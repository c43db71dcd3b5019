/*
 * Reports the platform this build targets, always answering with the fixed string "neoforge".
 */
package architectury_inject_EnhancedFallingTrees1215_common_348ef109b0e346ef9004340ebefcca46_c2d3c9e3d74e176d8c9a350a9a59aa659090a8900adb0e13263075538003be19efallingtrees0711215commondevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
