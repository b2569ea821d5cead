/*
 * Models the fixed version 1.8.22 by packing its three components into one int, one byte each, and
 * uses that code for equality, hashing and ordering. The shared instance current is built in the
 * static initializer.
 */
package app.types;

public final class Version implements Comparable {
    public static final Version current;

    public final int versionCode;

    public Version() {
        // With these fixed components the range check below always passes.
        int major = 1;
        int minor = 8;
        int patch = 22;

        // every component has to fit in 0..255
        if (!(major >= 0 && major <= 255) || !(minor >= 0 && minor <= 255) || !(patch >= 0 && patch <= 255)) {
            StringBuilder message = (new StringBuilder()).append("Version components are out of range: ");
            message.append(major).append('.').append(minor).append('.').append(patch);
            throw new IllegalArgumentException(message.toString());
        }

        // one byte per component
        this.versionCode = major << 16 | minor << 8 | patch;
    }

    @Override
    public String toString() {
        // The literal matches the components hard-coded in the constructor.
        return "1.8.22";
    }

    @Override
    public boolean equals(Object other) {
        Version that;
        if (this == other) {
            return true;
        } else {
            if (other instanceof Version) {
                that = (Version) other;
            } else {
                that = null;
            }

            return that == null ? false : this.versionCode == that.versionCode;
        }
    }

    @Override
    public int hashCode() {
        return this.versionCode;
    }

    @Override
    public int compareTo(Object other) {
        // A non-Version argument makes this cast throw ClassCastException.
        Version that = (Version) other;
        // Codes never exceed 0xFFFFFF, so the subtraction can't overflow and its sign gives the
        // order.
        return this.versionCode - that.versionCode;
    }

    static {
        current = new Version();
    }
}
