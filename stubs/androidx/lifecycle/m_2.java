// Stand-in for androidx Lifecycle.State.
package androidx.lifecycle;

public enum m_2 { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }
