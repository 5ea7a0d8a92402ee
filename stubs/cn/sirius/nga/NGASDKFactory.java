/*
 * Stand-in for UC's NGA ad SDK: hands out the one NGASDK.
 */
package cn.sirius.nga;

public class NGASDKFactory {

    private static final NGASDK sdk = new NGASDK();

    public static NGASDK getNGASDK() {
        return sdk;
    }
}
