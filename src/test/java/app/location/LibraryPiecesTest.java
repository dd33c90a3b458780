/*
 * Checks small collection and precondition helpers against fixed expectations. These cover
 * RegularImmutableList's reads, iteration, views and mutation, Preconditions.format's placeholder
 * filling, Envelope's list handling and builder defaults, and the exact messages of the index
 * checks.
 */
package app.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import app.data.Envelope;
import app.data.EnvelopeEntry;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {

    @Test
    public void regularImmutableListIsAListOfItsElements() {
        List<String> expected = Arrays.asList("a", "b", "c", "b");
        ImmutableList list = new RegularImmutableList(expected.toArray());
        assertEquals(4, list.size());
        assertEquals("c", list.get(2));
        // "b" appears at indices 1 and 3, so indexOf and lastIndexOf must differ.
        assertEquals(1, list.indexOf("b"));
        assertEquals(3, list.lastIndexOf("b"));
        assertTrue(list.contains("a"));
        assertFalse(list.contains("z"));
        // Equality follows the List contract, holding against both an array-backed and a linked
        // list with the same elements.
        assertTrue(list.equals(expected) && list.equals(new LinkedList<>(expected)));
        assertEquals(expected.hashCode(), list.hashCode());
        // Starting at index 4, the size, puts the cursor past the end, so previous walks the
        // elements in reverse.
        ListIterator it = list.listIterator(4);
        List<Object> backwards = new ArrayList<>();
        while (it.hasPrevious()) backwards.add(it.previous());
        assertEquals(Arrays.asList("b", "c", "b", "a"), backwards);
        // A full-range view returns the list itself, and an empty range returns the shared EMPTY
        // instance.
        assertSame(list, list.subList(0, 4));
        assertSame(RegularImmutableList.EMPTY, list.subList(2, 2));
        // The first view starts at offset 1 and holds b, c, b; its view from 1 to 3 adds 1 more,
        // giving offset 2 in the backing array.
        ImmutableList sub = list.subList(1, 4).subList(1, 3);
        assertEquals(Arrays.asList("c", "b"), sub);
        assertEquals(2, sub.backingArrayStart());
        Object[] copy = new Object[4];
        // With four elements copied from position 0, the returned value is 4.
        assertEquals(4, list.copyIntoArray(copy));
        assertArrayEquals(expected.toArray(), copy);
        // Every mutator, including the iterator's remove, must throw.
        assertThrows(UnsupportedOperationException.class, () -> list.add("d"));
        assertThrows(UnsupportedOperationException.class, () -> list.set(0, "d"));
        assertThrows(UnsupportedOperationException.class, () -> list.remove(0));
        assertThrows(UnsupportedOperationException.class, () -> list.iterator().remove());
    }

    @Test
    public void formatFillsPlaceholdersAndAppendsTheRest() {
        // The one placeholder takes 1, and the leftover arguments 2 and null are appended in
        // brackets.
        assertEquals("a 1 [2, null]", Preconditions.format("a %s", 1, 2, null));
        // With one argument for two placeholders, the second placeholder stays literal.
        assertEquals("x y %s", Preconditions.format("%s y %s", "x"));
    }

    @Test
    public void envelopeKeepsCallersListAndBuilderStartsEmpty() {
        List<EnvelopeEntry> items = new ArrayList<>();
        Envelope envelope = new Envelope(null, items, null, "t");
        // Adding after construction shows up in the envelope, so it holds the caller's list
        // itself.
        items.add(new EnvelopeEntry());
        assertEquals(1, envelope.items.size());
        Envelope.Builder builder = new Envelope.Builder();
        assertTrue(builder.callback == null && builder.status == null && builder.items.isEmpty());
        assertEquals("", builder.tag);
        // Each builder must get its own fresh list, not a shared one.
        assertTrue(builder.items != new Envelope.Builder().items);
    }

    /**
     * Runs the check, requires an IndexOutOfBoundsException and returns its message for exact
     * comparison.
     */
    static String message(Runnable check) {
        return assertThrows(IndexOutOfBoundsException.class, check::run).getMessage();
    }

    @Test
    public void indexErrorsSayWhatIsWrong() {
        assertEquals("index (3) must be less than size (3)", message(() -> Preconditions.checkElementIndex(3, 3)));
        assertEquals("index (-1) must not be negative", message(() -> Preconditions.checkElementIndex(-1, 3)));
        assertEquals("index (4) must not be greater than size (3)", message(() -> Preconditions.checkPositionIndex(4, 3)));
        // Reversed indexes that are both within size 5 give the end-before-start message.
        assertEquals("end index (1) must not be less than start index (2)", message(() -> Preconditions.checkPositionIndexes(2, 1, 5)));
        // When both indexes exceed the size, the start is the one reported.
        assertEquals("start index (6) must not be greater than size (5)", message(() -> Preconditions.checkPositionIndexes(6, 7, 5)));
        assertEquals("end index (7) must not be greater than size (5)", message(() -> Preconditions.checkPositionIndexes(2, 7, 5)));
        // A negative size is a different kind of caller error, reported as
        // IllegalArgumentException rather than an index exception.
        assertThrows(IllegalArgumentException.class, () -> Preconditions.checkElementIndex(1, -1));
    }
}
