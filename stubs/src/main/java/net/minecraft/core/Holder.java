// Stand-in for the game's Holder; not the game's code.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class Holder<T> {

    private final ResourceKey<T> key;
    private final T value;

    public Holder(ResourceKey<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    public Optional<ResourceKey<T>> m_203543_() { return Optional.ofNullable(key); }
    public T m_203334_() { return value; }
}
