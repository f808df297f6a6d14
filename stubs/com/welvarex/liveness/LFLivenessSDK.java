/* Stand-in for the welvarex liveness SDK's LFLivenessSDK (see com.welvarex.liveness.LivenessActivity): its result types. */
package com.welvarex.liveness;

import java.io.Serializable;

public class LFLivenessSDK {
    /** A picture the liveness check took of the face. */
    public static class LFLivenessImageResult implements Serializable {
        public byte[] image;

        public LFLivenessImageResult(byte[] image) {
            this.image = image;
        }
    }
}
