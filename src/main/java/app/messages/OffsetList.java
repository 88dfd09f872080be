/*
 * View of length elements of a parent FixedList starting at offset, sharing the parent's backing
 * array instead of copying it. Indexes are checked against length and shifted by offset before
 * reaching the parent.
 */
package app.messages;

public final class OffsetList extends FixedList {
    public final FixedList parent;
    public final transient int offset;
    public final transient int length;

    public OffsetList(FixedList parent, int offset, int length) {
        super();
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Checks.checkElementIndex(index, this.length, "index");
        return this.parent.get(index + this.offset);
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // End is start plus offset plus length: for a parent starting at 2, offset 3 and length 4,
        // the view spans array positions 5 up to 9.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final FixedList subList(int fromIndex, int toIndex) {
        // Bounds are checked against this view, then translated to parent coordinates so the new
        // view sits directly on the parent: offset 3 with subList(1, 4) becomes parent.subList(4,
        // 7).
        Checks.checkPositionIndexes(fromIndex, toIndex, this.length);
        FixedList parent = this.parent;
        int offset = this.offset;
        return parent.subList(fromIndex + offset, toIndex + offset);
    }
}
