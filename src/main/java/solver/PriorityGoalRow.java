/*
 * Keeps a goal row's variables in an array, each with a nine-entry coefficient vector compared
 * from index 8 down to 0. pickPivot scans those vectors for the lexicographically smallest one
 * that leads with a negative entry. updateFromRow substitutes another row into this one: it folds
 * that row's vector, scaled per column, into the column variables, adding new ones and dropping
 * any that cancel to zero. addVariable and removeVariable keep each variable's inGoal flag in step
 * with membership. pickPivot, updateFromRow and toString all route variables through the shared
 * cursor holder.
 */
package solver;

import app.view.MultiHolder;
import app.view.PermissionHelper;

import sorting.ComparatorAdapter;

import java.util.Arrays;

/// Goal row whose variables are kept in an array and compared by their
/// coefficient vectors, read from the highest index down.
public final class PriorityGoalRow extends ArrayRow {
    /**
     * Only indexes below size are read as live entries.
     */
    public SolverVariable[] variables;
    /**
     * Scratch array for sorting; when addVariable grows variables, it rebuilds this one at twice
     * the new length.
     */
    public SolverVariable[] sortBuffer;
    public int size;
    /**
     * Shared scratch holder whose primary field is overwritten with each variable visited; it must
     * be set before pickPivot, updateFromRow or toString run.
     */
    public MultiHolder cursor;

    /// Picks the non-ignored variable with the smallest coefficient vector among
    /// those whose first non-zero coefficient is negative, or null if none.
    @Override
    public final SolverVariable pickPivot(boolean[] ignore) {
        // Stays -1 until a candidate is found. Example: a vector whose entries 8 and 7 are 0 and
        // -2 becomes the first candidate; a later one with 0 and -3 there replaces it, because
        // index 7 is smaller, while one with 0 and 1 does not.
        int pivotIdx = -1;
        int i = 0;
        outer:
        for (; i < size; i++) {
            SolverVariable carry = variables[i];
            // ignore is indexed by priority, so it must have an entry for every priority in the
            // row.
            if (ignore[carry.priority]) continue;
            MultiHolder holder = this.cursor;
            holder.primary = carry;
            if (pivotIdx == -1) {
                // First candidate: a variable whose highest non-zero entry is positive is skipped,
                // and so is an all-zero vector.
                for (int k = 8; k >= 0; k--) {
                    float targetValue = ((SolverVariable) holder.primary).coefficients[k];
                    if (targetValue > 0.0f) continue outer;
                    if (targetValue < 0.0f) { pivotIdx = i; continue outer; }
                }
            } else {
                SolverVariable var = variables[pivotIdx];
                // Compared with the current pivot from index 8 down; only the first differing
                // index decides, and identical vectors keep the earlier pivot.
                for (int k = 8; k >= 0; k--) {
                    float coeff = var.coefficients[k];
                    float targetValue = ((SolverVariable) holder.primary).coefficients[k];
                    if (targetValue == coeff) continue;
                    if (targetValue < coeff) pivotIdx = i;
                    continue outer;
                }
            }
        }
        // Null when every variable is ignored, all zero, or leads with a positive entry.
        if (pivotIdx == -1) return null;
        return this.variables[pivotIdx];
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }

    @Override
    public final void updateFromRow(LinearSystem system, ArrayRow row, boolean inverted) {
        SolverVariable rowVar = row.variable;
        // A row without a variable leaves this goal untouched.
        if (rowVar == null) return;
        RowList columns = row.columns;
        int count = columns.size();
        for (int k = 0; k < count; k++) {
            SolverVariable newVar = columns.getVariable(k);
            float factor = columns.getVariableValue(k);
            MultiHolder holder = this.cursor;
            holder.primary = newVar;
            // A variable already in the goal gets the row's vector, scaled by the column value,
            // added to its own; sums within 0.0001 of zero are snapped to zero, e.g. 2 * 0.5 +
            // (-1) becomes exactly 0.
            if (((SolverVariable) holder.primary).inGoal) {
                boolean allZero = true;
                for (int p = 0; p < 9; p++) {
                    float prev = ((SolverVariable) holder.primary).coefficients[p];
                    float combined = rowVar.coefficients[p] * factor + prev;
                    if (Math.abs(((SolverVariable) holder.primary).coefficients[p] = combined) < 0.0001f) {
                        ((SolverVariable) holder.primary).coefficients[p] = 0.0f;
                    } else {
                        allZero = false;
                    }
                }
                // If every entry cancelled, the variable is removed through the goal row held in
                // the cursor's secondary field.
                if (allZero) ((PriorityGoalRow) holder.secondary).removeVariable((SolverVariable) holder.primary);
            } else {
                // A new variable's vector is overwritten with the scaled row vector, not added to,
                // before it joins the goal.
                for (int p = 0; p < 9; p++) {
                    float dot = rowVar.coefficients[p];
                    if (dot != 0.0f) {
                        float product = dot * factor;
                        if (Math.abs(product) < 0.0001f) product = 0.0f;
                        ((SolverVariable) holder.primary).coefficients[p] = product;
                    } else {
                        ((SolverVariable) holder.primary).coefficients[p] = 0.0f;
                    }
                }
                this.addVariable(newVar);
            }
            // Runs once per column, so the row constant scaled by each column value is added in
            // turn.
            this.constant = row.constant * factor + this.constant;
        }
        // Finally the substituted row's own variable leaves the goal.
        this.removeVariable(rowVar);
    }

    public final void addVariable(SolverVariable variable) {
        int newSize = this.size + 1;
        // When full, both arrays are rebuilt; e.g. with 8 slots and size 8, variables grows to 16
        // and sortBuffer to 32.
        if (newSize > this.variables.length) {
            SolverVariable[] newArray = Arrays.copyOf(this.variables, this.variables.length * 2);
            this.variables = newArray;
            this.sortBuffer = Arrays.copyOf(newArray, newArray.length * 2);
        }
        this.variables[this.size] = variable;
        this.size += 1;
        if (this.size > 1 && this.variables[this.size - 1].priority > variable.priority) {
            int i = 0;
            while (i < this.size) {
                this.sortBuffer[i] = this.variables[i];
                ++i;
            }
            Arrays.sort(this.sortBuffer, 0, this.size, new ComparatorAdapter(6));
            i = 0;
            while (i < this.size) {
                this.variables[i] = this.sortBuffer[i];
                ++i;
            }
        }
        // Marks membership and registers this row with the variable, which ignores a row it
        // already holds.
        variable.inGoal = true;
        variable.addRow(this);
    }

    public final void removeVariable(SolverVariable solverVariable) {
        // Removes the first entry identical to the argument by shifting later entries left; an
        // absent variable changes nothing, including its inGoal flag.
        int n = 0;
        while (n < this.size) {
            if (this.variables[n] == solverVariable) {
                while (n < this.size - 1) {
                    this.variables[n] = this.variables[n + 1];
                    ++n;
                }
                --this.size;
                solverVariable.inGoal = false;
                break;
            }
            ++n;
        }
    }

    @Override
    public final String toString() {
        String string2 = " goal -> (" + this.constant + ") : ";
        int n = 0;
        while (n < this.size) {
            SolverVariable sv = this.variables[n];
            // Each entry is printed through the cursor after pointing its primary field at the
            // variable.
            MultiHolder holder = this.cursor;
            holder.primary = sv;
            string2 = string2 + holder + " ";
            ++n;
        }
        return string2;
    }

    public PriorityGoalRow(PermissionHelper permissionHelper) {
        super(permissionHelper);
    }
}
