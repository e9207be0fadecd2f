// Stand-in for the runtime-permission library's result: one permission's answer.
package org.selvarel;

public class egi {

    public final String name;
    // granted
    public final boolean j;
    // should show rationale
    public final boolean i;

    public egi(String name, boolean j, boolean i) {
        this.name = name;
        this.j = j;
        this.i = i;
    }
}
