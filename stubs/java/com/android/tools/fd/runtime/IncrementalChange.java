// Stand-in for the Instant Run runtime (Android Studio's build tooling, not served by any registry).
// The app's generated code only reads a static field of this type, which nothing ever sets.
package com.android.tools.fd.runtime;

public interface IncrementalChange {
    Object _access$dispatch(String signature, Object... args);
}
