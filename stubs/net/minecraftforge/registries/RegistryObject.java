// Stand-in for Forge, not served here.
package net.minecraftforge.registries;

/** Null until its registry event has run. */
public class RegistryObject<T> {
    T value;

    public T get() {
        return value;
    }
}
