/*
 * Collects the results of a fixed collection of inputs into a list that keeps input order, then
 * publishes an unmodifiable list as its own result once all have completed. Each result is stored
 * in its input's slot wrapped in a ValueHolder, and releasing resources drops the list so later
 * callbacks do nothing.
 */
package app.messages;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NullableValueList extends ListenerState {
    public List values;

    public NullableValueList(FixedCollection inputs) {
        super(inputs, true, true);
        List initialValues;
        // Empty input uses the shared empty list; the fill loop below then runs zero times, so
        // nothing is added to it.
        if (inputs.isEmpty()) {
            IndexedIterator<Object> emptyIterator = FixedList.EMPTY_ITERATOR;
            initialValues = ArrayBackedList.EMPTY;
        } else {
            int size = inputs.size();
            Checks.checkNonnegative(size, "initialArraySize");
            initialValues = new ArrayList<>(size);
        }
        // Pre-fills one null per input so that set(index, ...) in collectOneValue works for any
        // index below inputs.size().
        for (int i = 0; i < inputs.size(); i++) {
            initialValues.add(null);
        }
        this.values = initialValues;
        // The list is assigned before init(), so the slots already exist should init() lead to
        // collectOneValue.
        init();
    }

    @Override
    public final void handleAllCompleted() {
        List values = this.values;
        if (values != null) {
            int size = values.size();
            Checks.checkNonnegative(size, "initialArraySize");
            ArrayList result = new ArrayList<>(size);
            for (ValueHolder holder : (List<ValueHolder>) values) {
                // A slot that is still null means no value was collected for that input and maps
                // to null, the same as a collected null.
                result.add(holder != null ? holder.value : null);
            }
            set(Collections.unmodifiableList(result));
        }
    }

    @Override
    public final void collectOneValue(int index, Object value) {
        List values = this.values;
        if (values != null) {
            values.set(index, new ValueHolder<>(value));
        }
    }

    @Override
    public final void releaseResources(int reason) {
        this.futures = null;
        this.values = null;
    }
}
