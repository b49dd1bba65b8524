/*
 * Holds an 8x8 grid of pieces and decides whether chess moves are legal on it. Callers use 1-based
 * column and row numbers, which are shifted to 0-based array indices; after reset, rows 1 and 2
 * hold the white pieces. A position can be read from and written to the piece-placement field of
 * FEN. A move is legal when the piece's canMove rule allows it and the mover's king is not
 * attacked afterwards, tested by applying the move for a moment and reverting it. setPiece keeps
 * the cached king squares in step, and isCheckmate searches all moves with that same test.
 */
package de.velsarex.pes.swtpp.lib;

public class Board {
    /**
     * The first index is the row, so callers' (col, row) is stored at squares[row - 1][col - 1].
     */
    private Piece[][] squares = new Piece[8][8]; // row/col - square layout (1 - 8)

    /**
     * Cached king squares, stored 0-based; only setPiece and reset update them, so a king written
     * straight into squares leaves them unchanged.
     */
    private int blackKingRow;
    private int blackKingCol;
    private int whiteKingRow;
    private int whiteKingCol;

    protected Board() {
        reset();
    }

    /**
     * Resets the board to the starting position.
     */
    protected void reset() {
        // set pawns (Black on top)
        for (int i = 0; i < 8; i++)
            squares[1][i] = new Pawn(true);
        for (int i = 0; i < 8; i++)
            squares[6][i] = new Pawn(false);
        // set rooks
        squares[0][0] = new Rook(true);
        squares[0][7] = new Rook(true);
        squares[7][0] = new Rook(false);
        squares[7][7] = new Rook(false);
        // set knights
        squares[0][1] = new Knight(true);
        squares[0][6] = new Knight(true);
        squares[7][1] = new Knight(false);
        squares[7][6] = new Knight(false);
        // set bishop
        squares[0][2] = new Bishop(true);
        squares[0][5] = new Bishop(true);
        squares[7][2] = new Bishop(false);
        squares[7][5] = new Bishop(false);
        // set queen / king
        squares[0][3] = new Queen(true);
        squares[0][4] = new King(true);
        squares[7][3] = new Queen(false);
        squares[7][4] = new King(false);

        // the kings can be looked up inside of OUR grid
        blackKingRow = 7;
        blackKingCol = 4;
        whiteKingRow = 0;
        whiteKingCol = 4;
    }

    /**
     * Adds 1 to turn the stored 0-based index into the 1-based coordinate that getPiece and
     * isSquareAttacked take.
     */
    protected int getKingCol(boolean white) {
        if (white)
            return whiteKingCol + 1;
        return blackKingCol + 1;
    }

    protected int getKingRow(boolean white) {
        if (white)
            return whiteKingRow + 1;
        return blackKingRow + 1;
    }

    protected int getBlackKingRow() {
        return blackKingRow + 1;
    }

    protected int getBlackKingCol() {
        return blackKingCol + 1;
    }

    protected int getWhiteKingRow() {
        return whiteKingRow + 1;
    }

    protected int getWhiteKingCol() {
        return whiteKingCol + 1;
    }

    /**
     * col and row must be 1 to 8; any other value throws ArrayIndexOutOfBoundsException.
     */
    protected Piece getPiece(int col, int row) {
        return squares[row - 1][col - 1];
    }

    /**
     * Writing a King also moves that colour's cached king square; writing null or another piece
     * leaves the cache as it was, even when it overwrites a king.
     */
    protected void setPiece(int col, int row, Piece piece) {
        squares[row - 1][col - 1] = piece;
        if (piece == null)
            return;
        if (!(piece instanceof King))
            return;
        if (piece.getWhite()) {
            whiteKingRow = row - 1;
            whiteKingCol = col - 1;
        } else {
            blackKingRow = row - 1;
            blackKingCol = col - 1;
        }
    }

    /**
     * Writes only the placement field: rows from index 7 down to 0, split by '/', each run of
     * empty squares written as its length. For example, a row with black pawns only at column
     * indices 0 and 7 gives "p6p", and an empty row gives "8".
     */
    protected String toFen() {
        String fen = "";
        int count;
        for (int row = 8 - 1; row >= 0; row--) {
            if (row < 8 - 1) {
                fen += "/";
            }
            count = 0;
            for (int col = 0; col < 8; col++) {
                Piece p = squares[row][col];
                if (p == null) {
                    count++;
                    continue;
                }
                // Flushes the pending empty count so the digit comes before this piece's letter.
                if (count > 0) {
                    fen += count;
                    count = 0;
                }
                // Black pieces get lower-case letters and white upper-case; exact class matching
                // adds one letter per piece.
                if (!p.getWhite()) {
                    if (p.getClass().equals(Knight.class))
                        fen += "n";
                    if (p.getClass().equals(Queen.class))
                        fen += "q";
                    if (p.getClass().equals(Bishop.class))
                        fen += "b";
                    if (p.getClass().equals(King.class))
                        fen += "k";
                    if (p.getClass().equals(Pawn.class))
                        fen += "p";
                    if (p.getClass().equals(Rook.class))
                        fen += "r";
                } else {
                    if (p.getClass().equals(Knight.class))
                        fen += "N";
                    if (p.getClass().equals(Queen.class))
                        fen += "Q";
                    if (p.getClass().equals(Bishop.class))
                        fen += "B";
                    if (p.getClass().equals(King.class))
                        fen += "K";
                    if (p.getClass().equals(Pawn.class))
                        fen += "P";
                    if (p.getClass().equals(Rook.class))
                        fen += "R";
                }
            }
            // Flushes a run of empty squares that reaches the end of the row.
            if (count > 0)
                fen += count;
        }
        return fen;
    }

    /**
     * Parses the placement field from row index 7, column 0, into a new empty grid, reading one
     * character per pass.
     */
    protected void loadFen(String fen) {
        int row = 7;
        int col = 0;
        squares = new Piece[8][8];

        while (!fen.isEmpty() && fen.charAt(0) != ' ') {
            switch (fen.charAt(0)) {
                case 'N':
                    squares[row][col++] = new Knight(true);
                    break;
                case 'n':
                    squares[row][col++] = new Knight(false);
                    break;
                case 'Q':
                    squares[row][col++] = new Queen(true);
                    break;
                case 'q':
                    squares[row][col++] = new Queen(false);
                    break;
                case 'K':
                    // Kings go through setPiece so the cached king square follows the FEN; 1 +
                    // col++ passes the 1-based column, then advances col.
                    setPiece(1 + col++, 1 + row, new King(true));
                    break;
                case 'k':
                    setPiece(1 + col++, 1 + row, new King(false));
                    break;
                case 'P':
                    squares[row][col++] = new Pawn(true);
                    break;
                case 'p':
                    squares[row][col++] = new Pawn(false);
                    break;
                case 'B':
                    squares[row][col++] = new Bishop(true);
                    break;
                case 'b':
                    squares[row][col++] = new Bishop(false);
                    break;
                case 'r':
                    squares[row][col++] = new Rook(false);
                    break;
                case 'R':
                    squares[row][col++] = new Rook(true);
                    break;
                // Next rank: one row down and back to the first column.
                case '/':
                    row--;
                    col = 0;
                    break;
                default:
                    try {
                        // A digit skips that many empty squares; any other character fails to
                        // parse and is ignored.
                        col += Integer.parseInt(String.valueOf(fen.charAt(0)));
                    } catch (Exception ex) {
                    }
            }
            // Consumes one character per pass, so the loop ends once the string is empty or the placement
            // field ends at a space; the other FEN fields are not read.
            fen = fen.substring(1);
        }
    }

    /**
     * Checks with own captures disallowed and changes the board only when the move passes; on
     * false the board is untouched.
     */
    protected boolean move(int fromCol, int fromRow, int toCol, int toRow, boolean white) {
        if (!isLegalMove(fromCol, fromRow, toCol, toRow, white, false)) {
            return false;
        }
        applyMove(fromCol, fromRow, toCol, toRow);
        return true;
    }

    /**
     * Moves the piece without any legality check, then promotes: a Pawn on row 8 becomes a white
     * Queen, and one on row 1 a black Queen.
     */
    protected void applyMove(int fromCol, int fromRow, int toCol, int toRow) {
        setPiece(toCol, toRow, getPiece(fromCol, fromRow));
        setPiece(fromCol, fromRow, null);

        if ((toRow == 8) && (getPiece(toCol, toRow) instanceof Pawn)) {
            setPiece(toCol, toRow, new Queen(true));
        }

        if ((toRow == 1) && (getPiece(toCol, toRow) instanceof Pawn)) {
            setPiece(toCol, toRow, new Queen(false));
        }
    }

    /**
     * allowOwnCapture lets the target square hold a piece of the mover's colour.
     */
    protected boolean isLegalMove(int fromCol, int fromRow, int toCol, int toRow, boolean white,
                                  boolean allowOwnCapture) {
        // check dimensions
        if (!isOnBoard(fromCol) || !isOnBoard(toCol) || !isOnBoard(fromRow) || !isOnBoard(toRow)) {
            return false;
        }

        Piece source = getPiece(fromCol, fromRow);
        Piece target = getPiece(toCol, toRow);

        // check source and target
        if (source == null || source.getWhite() != white) {
            return false;
        }
        // Unless allowOwnCapture is set, a target of the mover's colour blocks the move; an empty
        // square or an opposing piece passes.
        if (!allowOwnCapture && target != null && target.getWhite() == white) {
            return false;
        }

        // check if they are not the same
        if (fromCol == toCol && fromRow == toRow) {
            return false;
        }

        // check if the piece type can move like that
        if (!source.canMove(this, fromCol, fromRow, toCol, toRow)) {
            return false;
        }

        // apply move, check for check, revert move
        setPiece(toCol, toRow, source);
        setPiece(fromCol, fromRow, null);
        // True when the opponent attacks the mover's king in the changed position, which rules out
        // moves that leave or put the own king in check.
        boolean currentlyInCheck = isSquareAttacked(getKingCol(white), getKingRow(white), !white);
        // Restores target before source, so that when source is a king, the last setPiece puts its
        // cached square back on the start square.
        setPiece(toCol, toRow, target);
        setPiece(fromCol, fromRow, source);

        if (currentlyInCheck) {
            return false;
        }

        return true;
    }

    /**
     * Only 1 to 8 pass; 0 and 9 are rejected.
     */
    protected boolean isOnBoard(int value) {
        if (value > 0 && value < 9)
            return true;
        return false;
    }

    /**
     * Mate needs both conditions: the king is attacked now, and no piece of that colour has a
     * legal move. Every own piece is tried against all 64 targets through isLegalMove, and the
     * first legal move returns false. A side that is not in check returns false at once, whether
     * or not it has moves.
     */
    protected boolean isCheckmate(boolean white) {
        int col = (white ? getWhiteKingCol() : getBlackKingCol());
        int row = (white ? getWhiteKingRow() : getBlackKingRow());
        Piece p = getPiece(col, row);

        // The attackers are the colour opposite the piece on the king square.
        if (!isSquareAttacked(col, row, !p.getWhite())) {
            return false;
        }

        for (int i = 1; i < 8 + 1; i++) {
            for (int j = 1; j < 8 + 1; j++) {
                Piece piece = getPiece(i, j);
                if (piece != null && piece.getWhite() == white) {
                    for (int toCol = 1; toCol < 8 + 1; toCol++) {
                        for (int toRow = 1; toRow < 8 + 1; toRow++) {
                            if (isLegalMove(i, j, toCol, toRow, white, false)) {
                                return false;
                            }
                        }
                    }
                }
            }
        }

        return true;
    }

    /**
     * Looks for any piece of the attacking colour whose canMove rule reaches the target.
     * isLegalMove is not used, so an attacker counts even when moving it would expose its own
     * king.
     */
    protected boolean isSquareAttacked(int targetCol, int targetRow, boolean whiteCanAttack) {
        for (int col = 1; col < 8 + 1; col++) {
            for (int row = 1; row < 8 + 1; row++) {
                Piece p = getPiece(col, row);
                if (p != null && p.getWhite() == whiteCanAttack &&
                    p.canMove(this, col, row, targetCol, targetRow)) {
                    return true;
                }
            }
        }
        return false;
    }
}
