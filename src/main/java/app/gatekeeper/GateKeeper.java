/*
 * Immutable pair of a non-null name and a boolean value with value-based equality, where two
 * instances are equal only when both fields match and hashCode mixes the same fields.
 */
package app.gatekeeper;

import kotlin.jvm.internal.Intrinsics;

public final class GateKeeper {
    public final String name;
    public final boolean value;

    public GateKeeper(String name, boolean value) {
        // Throws at once on a null name, so hashCode never meets a null.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GateKeeper)) return false;

        GateKeeper gateKeeper = (GateKeeper) o;

        if (!Intrinsics.areEqual(name, gateKeeper.name)) return false;
        return value == gateKeeper.value;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + (value ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "GateKeeper(name=" + name + ", value=" + value + ')';
    }
}
