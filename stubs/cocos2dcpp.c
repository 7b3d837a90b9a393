/* Stand-in for cocos2dcpp, the game's native library (the cocos2d-x C++ side, not rebuilt here):
   it holds the JNI function of each native method that the Java side calls, and does nothing more. */
#include <jni.h>

JNIEXPORT void JNICALL Java_org_telrebex_ttox_GameTransmit_nativeBill(JNIEnv *env, jclass cls) {
}
