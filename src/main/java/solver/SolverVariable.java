/*
 * Represents one solver variable: a priority used for ordering, a nine-entry coefficient vector
 * read by goal rows, and a growable list of the rows that reference it. Rows register themselves
 * through addRow. updateRows and updateFromSystem push a change into every registered row and then
 * drop all registrations.
 */
package solver;

import java.util.Arrays;

/// Solver variable that keeps track of the rows referencing it.
public final class SolverVariable implements Comparable {

    public int priority;
    public int type;
    public int weightIndex;
    public int usageCount;
    public float constant;
    public boolean isConstant;
    public boolean inGoal;
    /**
     * Starts with 16 slots; only the first rowCount are in use.
     */
    public ArrayRow[] rows;
    public int referenceCount;
    public int rowCount;
    public final float[] scratch;
    public final float[] coefficients;

    public SolverVariable(int type) {
        this.priority = -1;
        this.weightIndex = -1;
        this.usageCount = 0;
        this.isConstant = false;
        this.scratch = new float[9];
        this.coefficients = new float[9];
        this.rows = new ArrayRow[16];
        this.rowCount = 0;
        this.referenceCount = 0;
        this.type = type;
    }

    public final void addRow(ArrayRow row) {
        for (int i = 0; i < this.rowCount; ++i) {
            // Rows are matched by identity, so a row is held at most once.
            if (this.rows[i] == row) return;
        }
        if (this.rowCount >= this.rows.length) {
            // Doubles when full, e.g. from 16 to 32 slots.
            this.rows = Arrays.copyOf(this.rows, this.rows.length * 2);
        }
        this.rows[this.rowCount++] = row;
    }

    public final void removeRow(ArrayRow row) {
        for (int i = 0; i < this.rowCount; ++i) {
            if (this.rows[i] != row) continue;
            while (i < this.rowCount - 1) {
                this.rows[i] = this.rows[i + 1];
                ++i;
            }
            --this.rowCount;
            return;
        }
    }

    public final void reset() {
        // Returns the variable to type 5 with no rows, no constant and a zeroed coefficient
        // vector.
        this.type = 5;
        this.usageCount = 0;
        this.priority = -1;
        this.weightIndex = -1;
        this.constant = 0.0f;
        this.isConstant = false;
        for (int i = 0; i < this.rowCount; ++i) {
            this.rows[i] = null;
        }
        this.rowCount = 0;
        this.referenceCount = 0;
        this.inGoal = false;
        Arrays.fill(this.coefficients, 0.0f);
    }

    @Override
    public final int compareTo(Object o) {
        SolverVariable sv = (SolverVariable) o;
        // Orders by ascending priority; e.g. priority 3 against 5 gives -2.
        return this.priority - sv.priority;
    }

    public final void updateRows(LinearSystem linearSystem, float f) {
        this.constant = f;
        this.isConstant = true;
        // The count is read once, so rows registered during the callbacks are not visited, and
        // rowCount is then set to 0 regardless.
        int n = this.rowCount;
        this.weightIndex = -1;
        for (int i = 0; i < n; ++i) {
            this.rows[i].updateFromVariable(linearSystem, this, false);
        }
        this.rowCount = 0;
    }

    public final void updateFromSystem(LinearSystem linearSystem, ArrayRow arrayRow) {
        int rowCount = this.rowCount;
        for (int i = 0; i < rowCount; ++i) {
            this.rows[i].updateFromRow(linearSystem, arrayRow, false);
        }
        this.rowCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.priority;
    }
}
