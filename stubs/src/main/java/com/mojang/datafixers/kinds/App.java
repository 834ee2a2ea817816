// Stand-in for DataFixerUpper's App: called members only.
package com.mojang.datafixers.kinds;

/** A value of kind F applied to A; RecordCodecBuilder is the only implementation here. */
public interface App<F, A> {
}
