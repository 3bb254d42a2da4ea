// Stand-in for Agora RTC 3.x (io.agora.rtc.video), which no registry serves for the JVM: the
// beauty-filter levels (each 0..1) handed to RtcEngine.setBeautyEffectOptions.
package io.agora.rtc.video;

public class BeautyOptions {
    /**
     * Lacks the SDK's lighteningContrastLevel.
     */
    public float lighteningLevel;
    public float smoothnessLevel;
    public float rednessLevel;
    public float sharpnessLevel;

    public BeautyOptions() {
    }
}
