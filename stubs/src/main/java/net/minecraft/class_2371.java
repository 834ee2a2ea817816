// Stand-in for the game's DefaultedList (class_2371): called members only.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> delegate;

    protected class_2371(List<E> delegate) {
        this.delegate = delegate;
    }

    public static <E> class_2371<E> method_10211() {
        return new class_2371<>(new ArrayList<>());
    }

    /**
     * The list grows here, while the game's sized list has a fixed size and rejects null in set.
     */
    public static <E> class_2371<E> method_10213(int size, E defaultValue) {
        return new class_2371<>(new ArrayList<>(java.util.Collections.nCopies(size, defaultValue)));
    }

    @Override
    public E get(int index) {
        return this.delegate.get(index);
    }

    @Override
    public E set(int index, E element) {
        return this.delegate.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        this.delegate.add(index, element);
    }

    @Override
    public E remove(int index) {
        return this.delegate.remove(index);
    }

    @Override
    public int size() {
        return this.delegate.size();
    }
}
