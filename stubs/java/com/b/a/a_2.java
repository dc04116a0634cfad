// Stand-in for a vendor fingerprint SDK under its ProGuard names (com.b.a.a_2 with listener l; not
// served here): only the members this app calls. It stands for a device without fingerprint
// hardware: nothing is enrolled (getIds() is null) and identification never reports a match.
package com.b.a;

public class a_2 {

    /** What identification reports. */
    public interface l {

        void onIdentified(int fid, boolean isAlmost);

        void onNoMatch();
    }

    private a_2() {
    }

    public static a_2 open() {
        return new a_2();
    }

    /** The ids of the enrolled fingerprints, null when there are none (always, here). */
    public int[] getIds() {
        return null;
    }

    /** Without a sensor there is nothing to identify, so the listener is never called. */
    public void startIdentify(l listener, int[] ids) {
    }

    public void release() {
    }
}
