/*
 * Rook movement rule: a move that keeps either the column or the row unchanged is allowed when the
 * squares between the ends are empty.
 */
package de.velsarex.pes.swtpp.lib;

public class Rook extends Piece {
    protected Rook(boolean white) {
        super(white);
    }

    @Override
    protected boolean canMove(Board b, int fromCol, int fromRow, int toCol, int toRow) {
        if ((toCol - fromCol) == 0 || (toRow - fromRow) == 0) {
            return isPathClear(b, fromCol, fromRow, toCol, toRow);
        }
        return false;
    }
}
