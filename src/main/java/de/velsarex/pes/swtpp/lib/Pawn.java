/*
 * Pawn movement rule, with white moving toward higher rows and black toward lower ones: one step
 * straight onto an empty square, two steps from the starting row when both squares ahead are
 * empty, or one diagonal step onto an opposing piece.
 */
package de.velsarex.pes.swtpp.lib;

public class Pawn extends Piece {
    protected Pawn(boolean white) {
        super(white);
    }

    @Override
    protected boolean canMove(Board b, int fromCol, int fromRow, int toCol, int toRow) {
        // The starting rows are 2 for white and 7 for black, which matches reset.
        boolean starting = ((getWhite() && fromRow == 2) || (!getWhite() && fromRow == 7));
        int dir = (getWhite() ? 1 : -1);

        if (fromCol == toCol && toRow == (fromRow + dir) && (b.getPiece(toCol, toRow) == null)) {
            return true;
        }
        if (starting && fromCol == toCol && toRow == (fromRow + (2 * dir)) && (b.getPiece(toCol, toRow) == null) &&
            (b.getPiece(fromCol, (fromRow + dir)) == null)) {
            return true;
        }
        if ((fromCol + 1) == toCol && toRow == (fromRow + dir) && (b.getPiece(fromCol + 1, toRow) != null) &&
            (b.getPiece(fromCol + 1, toRow).getWhite() != getWhite())) {
            return true;
        }
        if ((fromCol - 1) == toCol && toRow == (fromRow + dir) && (b.getPiece(fromCol - 1, toRow) != null) &&
            (b.getPiece(fromCol - 1, toRow).getWhite() != getWhite())) {
            return true;
        }
        return false;
    }
}
