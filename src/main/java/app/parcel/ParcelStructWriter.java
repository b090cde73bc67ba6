/*
 * Reads and writes tagged fields in a Parcel, where each field starts with an int length and an
 * int field ID. i opens a field for writing and fills in the previous field's length. e scans
 * forward through the headers between position and end to find a requested field. a creates a
 * nested writer over a sub-range that shares this writer's three maps. start and end bound the
 * region, while position and currentKey track the read cursor.
 */
package app.parcel;

import app.parcel.a_2;

import android.os.Parcel;
import android.util.SparseIntArray;

import r.e_2;

public final class ParcelStructWriter extends a_2 {
    public final Parcel parcel;
    /**
     * Maps each field ID to the Parcel offset of its length slot, so i can patch that slot later.
     */
    public final SparseIntArray positions;
    public final int start;
    public final int end;
    public int position;
    public final String prefix;
    /**
     * ID of the field currently open for writing; -1 means none is open, so the first i call
     * patches nothing.
     */
    public int lastKey;
    /**
     * ID from the most recently read header; -1 before any header has been read.
     */
    public int currentKey;

    public ParcelStructWriter(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e_2(0), new e_2(0), new e_2(0));
    }

    public ParcelStructWriter(Parcel parcel, int offset, int size, String prefix, e_2 idToOffset,
                              e_2 nameToId, e_2 dataIdToStructId) {
        super(idToOffset, nameToId, dataIdToStructId);
        this.positions = new SparseIntArray();
        this.lastKey = -1;
        this.currentKey = -1;
        this.parcel = parcel;
        this.start = offset;
        this.end = size;
        this.position = offset;
        this.prefix = prefix;
    }

    @Override
    public ParcelStructWriter a() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        // While no field has been read, the nested range runs to this writer's end; otherwise it
        // ends at the current read cursor.
        int nextOffset = (this.position == this.start) ? this.end : this.position;
        String prefix = this.prefix + "  ";
        e_2 idToOffset = this.b;
        e_2 nameToId = this.a;
        e_2 dataIdToStructId = this.c;
        return new ParcelStructWriter(parcel, dataPosition, nextOffset, prefix, nameToId, idToOffset, dataIdToStructId);
    }

    @Override
    public boolean e(int field) {
        while (true) {
            int i = this.position;
            if (i < this.end) {
                int i2 = this.currentKey;
                if (i2 != field) {
                    // Keys are compared as decimal strings, so 10 sorts before 9 and -1 sorts
                    // before any positive ID. The scan continues past smaller keys and returns
                    // false on the first larger one without consuming it.
                    if (String.valueOf(i2).compareTo(String.valueOf(field)) <= 0) {
                        Parcel parcel = this.parcel;
                        parcel.setDataPosition(i);
                        int readInt = parcel.readInt();
                        this.currentKey = parcel.readInt();
                        // The stored length includes the 8-byte header, so adding it moves the
                        // cursor to the next header.
                        this.position += readInt;
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            } else {
                // At the end of the range, only the last header read can match.
                return this.currentKey == field;
            }
        }
    }

    @Override
    public void i(int field) {
        int i = this.lastKey;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        if (i >= 0) {
            int i2 = sparseIntArray.get(i);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(i2);
            // Fills in the previous field's length: field 1 opened at offset 100 with a 4-byte
            // payload gets 12 written at 100 when field 2 opens at 112.
            parcel.writeInt(dataPosition - i2);
            parcel.setDataPosition(dataPosition);
        }
        this.lastKey = field;
        sparseIntArray.put(field, parcel.dataPosition());
        // Placeholder length, overwritten when the next field opens.
        parcel.writeInt(0);
        parcel.writeInt(field);
    }
}
