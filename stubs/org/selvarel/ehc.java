// Stand-in for the runtime-permission library's callback.
package org.selvarel;

public interface ehc<T> {
    void s(T t);
}
