/*
 * Decodes a PDF417 symbol from a binarized image and its corner points. It first scans the left
 * and right row indicator columns, which give the symbol's metadata and bounding box. It then
 * reads each data column row by row, finding where each codeword starts from edges it has already
 * found nearby. The codewords go into a grid that holds candidate values per cell. The grid is
 * flattened in row-major order and error-corrected, and combinations of ambiguous cells are tried
 * until the checksum passes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * All methods are static, and the error-correction decoder is the only state they share.
 */
public final class BarcodeDecoder
{
    /**
     * The single error-correction instance that every correctErrors call uses.
     */
    private static final ErrorCorrection decoder = new ErrorCorrection();

    /**
     * Widens an indicator column's box by the rows its row heights suggest are missing at the top
     * and bottom. Returns null when the column or its heights are absent, and createResult passes
     * that null to BoundingBox.merge.
     */
    private static BoundingBox boundingBox(RowIndicatorColumn imageInfo) throws NotFoundException {
        if (imageInfo == null)
            return null;

        int hints[] = imageInfo.getRowHeights();
        if (hints == null)
            return null;

        // maxValue returns the largest height, so each leading row adds how far it falls short of
        // the tallest one.
        int minHint = maxValue(hints);
        int missingStartRows = 0;
        // Heights [0, 0, 3, 4] give 4 + 4 + 1 = 9 missing start rows, because the sum stops after
        // the first row with a positive height.
        for (int hint : hints) {
            missingStartRows += minHint - hint;
            if (hint > 0) {
                break;
            }
        }
        Codeword[] sides = imageInfo.getCodewords();
        int index = 0;
        // Each leading null slot in the codeword array cancels one estimated row. This stops at
        // the first non-null slot or when the estimate reaches zero.
        while (missingStartRows > 0 && sides[index] == null) {
            missingStartRows--;
            index++;
        }
        int missingEndRows = 0;
        // The same estimate from the bottom, reading the heights from the last one backward.
        for (int i = hints.length - 1; i >= 0; i--) {
            missingEndRows += minHint - hints[i];
            if (hints[i] > 0) {
                break;
            }
        }
        index = sides.length - 1;
        while (missingEndRows > 0 && sides[index] == null) {
            missingEndRows--;
            index--;
        }
        return imageInfo.getBoundingBox().addMissingRows(missingStartRows, missingEndRows, imageInfo.isLeft());
    }

    /**
     * Checks the symbol-length cell, row 0 and grid column 1, against columns × rows minus the
     * error-correction codeword count. For example, 5 columns, 10 rows and level 2 give 50 − 8 =
     * 42. With no candidate in the cell, 42 is set, or NotFoundException is thrown when the value
     * is outside 1..928. With a differing first candidate, 42 is set only when it is in range.
     */
    private static void adjustDimension(DetectionResult leftRowIndicator, BarcodeValue[][] bottomRowMatrix) throws NotFoundException {

        BarcodeValue bottomRow = bottomRowMatrix[0][1];
        int[] possibleDimensionArrayValues = bottomRow.getValue();
        int finalDimensionValue = -1;
        int firstFinalDimensionValue = leftRowIndicator.getBarcodeColumnCount()
                * leftRowIndicator.getBarcodeRowCount()
                - capacityBits(leftRowIndicator.getBarcodeECLevel());
        if (possibleDimensionArrayValues.length == 0) {
            if (!((firstFinalDimensionValue > 0) && (firstFinalDimensionValue <= 928))) {
                throw NotFoundException.getInstance();
            }
            finalDimensionValue = firstFinalDimensionValue;
            bottomRow.setValue(finalDimensionValue);
        } else if ((possibleDimensionArrayValues[0] != firstFinalDimensionValue)
                && (firstFinalDimensionValue > 0) && (firstFinalDimensionValue <= 928)) {
            finalDimensionValue = firstFinalDimensionValue;
            bottomRow.setValue(finalDimensionValue);
        }
    }

    // Walks over pixels of the expected color, then back the other way; gives up if the edge drifts more than 2 pixels
    private static int findEdge(BitMatrix row, int minColumn, int maxColumn, boolean goFromLeftToRight, int start, int r) {
        // end is the step of the first pass: leftward for left-to-right scans, rightward
        // otherwise. Both the step and the expected pixel color flip for the second pass.
        int end = goFromLeftToRight ? -1 : 1;
        int edge = start;
        for (int pass = 0; pass < 2; pass++) {
            // A left-to-right scan first backs up over set pixels, then moves forward over unset
            // ones. A right-to-left scan first moves right over unset pixels, then back left over
            // set ones.
            while ((goFromLeftToRight ? edge >= minColumn : edge < maxColumn) && goFromLeftToRight == row.get(edge, r)) {
                // Drift is measured from the original start on both passes, so neither pass may
                // move more than 2 pixels away from it.
                if (Math.abs(start - edge) > 2) {
                    return start;
                }
                edge += end;
            }
            end = -end;
            goFromLeftToRight = !goFromLeftToRight;
        }

        return edge;
    }

    /**
     * Rejects the input before decoding when erasures exceed half the error-correction codewords
     * plus 3 (8 codewords allow 7), or when the count is outside 0..512. decodeBits uses the
     * decoder's return value as the number of corrected errors.
     */
    private static int correctErrors(int[] codewordBytes, int[] erasures, int numECCodewords) throws ChecksumException {
        if (erasures != null && erasures.length > numECCodewords / 2 + 3 ||
                numECCodewords < 0 ||
                numECCodewords > 512) {
            throw ChecksumException.getInstance();
        }
        return decoder
                .decode(codewordBytes, numECCodewords, erasures);
    }

    /**
     * Builds a rows × (columns + 2) grid with one BarcodeValue per cell. Grid column 0 and the
     * last column hold the row indicator columns.
     */
    private static BarcodeValue[][] buildCellGrid(DetectionResult pdfd1ResultInfo) {
        DetectionResult bellow = pdfd1ResultInfo;
        BarcodeValue[][] d1Mtx = new BarcodeValue[bellow.getBarcodeRowCount()][bellow.getBarcodeColumnCount() + 2];

        int columnIndex = 0;
        // Every cell gets a fresh BarcodeValue, so later reads never meet null, even in cells that
        // no codeword reaches.
        for (BarcodeValue[] remAmount : d1Mtx) {
            for (int l = 0; l < remAmount.length; l++) {
                remAmount[l] = new BarcodeValue();
            }
        }

        DetectionResultColumn[] bc = bellow.getDetectionResultColumns();
        // columnIndex also advances for null detection columns, which keeps grid columns aligned
        // with detection column indexes.
        for (DetectionResultColumn dr : bc) {
            if (dr != null) {
                Codeword[] d3 = dr.getCodewords();
                for (Codeword cord : d3) {
                    if (cord != null) {
                        int cordRow = cord.getRowNumber();
                        // Codewords whose row number falls outside 0..rowCount − 1 are dropped.
                        if (cordRow >= 0 && cordRow < d1Mtx.length) {
                            d1Mtx[cordRow][columnIndex].setValue(cord.getValue());
                        }
                    }
                }
            }
            columnIndex++;
        }

        return d1Mtx;
    }

    /**
     * Flattens the data columns into a row-major array, with index = columns × row + column. With
     * 5 columns, row 2 column 3 lands at index 13. Empty cells become erasures, and single-valued
     * cells are copied in. Multi-valued cells stay 0 and are listed with their candidates for
     * tryMasks.
     */
    private static DecoderResult decodeMatrix(DetectionResult pdfd1ResultInfo) throws FormatException, ChecksumException, NotFoundException {
        BarcodeValue[][] matrix = buildCellGrid(pdfd1ResultInfo);
        // Must run before the flattening, because it may set a value in the cell that becomes
        // array index 0.
        adjustDimension(pdfd1ResultInfo, matrix);
        int[] transFormedCodeWordArray = null;
        int indexCodeWordArray = 0;
        int awaitedEmptyCodeWordArrayLength = (pdfd1ResultInfo.getBarcodeRowCount() * pdfd1ResultInfo.getBarcodeColumnCount());

        Collection<Integer> emptyCodeWordsIndexes = new ArrayList<>();
        int[] copyOfCodeWordArray = new int[awaitedEmptyCodeWordArrayLength];
        List<int[]> entResultList = new ArrayList<>();
        Collection<Integer> entResultIndexes = new ArrayList<>();
        for (int rowIndex = 0; rowIndex < pdfd1ResultInfo.getBarcodeRowCount(); rowIndex++) {
            for (int colIndex = 0; colIndex < pdfd1ResultInfo.getBarcodeColumnCount(); colIndex++) {
                // The + 1 skips grid column 0, the left indicator column.
                transFormedCodeWordArray = matrix[rowIndex][colIndex + 1].getValue();
                indexCodeWordArray = (pdfd1ResultInfo.getBarcodeColumnCount()) * rowIndex + colIndex;

                if (transFormedCodeWordArray.length == 0) {
                    emptyCodeWordsIndexes.add(indexCodeWordArray);
                } else if (transFormedCodeWordArray.length == 1) {
                    copyOfCodeWordArray[indexCodeWordArray] = transFormedCodeWordArray[0];
                } else {
                    entResultIndexes.add(indexCodeWordArray);
                    entResultList.add(transFormedCodeWordArray);
                }
            }
        }
        // Candidate arrays keep the same order as the ambiguous indexes, so position i in each
        // refers to the same cell.
        int[][] possibleCodeWords = new int[entResultList.size()][];

        for (int i = 0; i < possibleCodeWords.length; i++) {
            possibleCodeWords[i] = entResultList.get(i);
        }

        return tryMasks(pdfd1ResultInfo.getBarcodeECLevel(), copyOfCodeWordArray, Pdf417Common.toIntArray(emptyCodeWordsIndexes), Pdf417Common.toIntArray(entResultIndexes), possibleCodeWords);
    }

    // Tries combinations of the ambiguous codeword values until decoding succeeds, at most 100 times
    private static DecoderResult tryMasks(int pdfLevel, int[] codeWordArray, int[] copyOfEc, int[] emptyCodeWordIndexArray, int[][] codeWordsArrays) throws FormatException, ChecksumException {
        // Holds one counter per ambiguous cell, choosing which candidate that cell holds. The
        // counters advance like an odometer whose first digit changes fastest.
        int[] countingMap = new int[emptyCodeWordIndexArray.length];
        int runLimit = 100;
        while (true) {
            if (runLimit-- <= 0) {
                throw ChecksumException.getInstance();
            }
            for (int i = 0; i < emptyCodeWordIndexArray.length; i++) {
                // Writes the chosen candidate into each ambiguous position of the shared array
                // that decodeBits then works on.
                codeWordArray[emptyCodeWordIndexArray[i]] = codeWordsArrays[i][countingMap[i]];
            }
            try {
                // Only a ChecksumException leads to another try. A FormatException ends the search
                // at once.
                return decodeBits(codeWordArray, pdfLevel, copyOfEc);
            } catch (ChecksumException ignored) {
            }
            // With no ambiguous cells, there is nothing else to try after the first failure.
            if (emptyCodeWordIndexArray.length == 0) {
                throw ChecksumException.getInstance();
            }
            boolean finished = true;
            // With 2 and 3 candidates the order is [0,0], [1,0], [0,1], [1,1], [0,2], [1,2]. The
            // next step resets both counters, and because the last one wrapped, it throws.
            for (int i = 0; i < countingMap.length && finished; i++) {
                if (countingMap[i] < codeWordsArrays[i].length - 1) {
                    countingMap[i]++;
                    finished = false;
                } else {
                    countingMap[i] = 0;
                    if (i == countingMap.length - 1) {
                        throw ChecksumException.getInstance();
                    }
                }
            }
        }
    }

    /**
     * Scans the indicator columns within the corner box, then fills every missing column in one
     * sweep. minCodewordWidth and maxCodewordWidth widen as codewords are read, so later rows
     * accept more width variation.
     */
    public static DecoderResult decode(BitMatrix image, ResultPoint imageTopLeft, ResultPoint imageBottomLeft, ResultPoint imageTopRight, ResultPoint imageBottomRight, int minCodewordWidth, int maxCodewordWidth) throws NotFoundException, FormatException, ChecksumException {

        BoundingBox boundingBox = new BoundingBox(image, imageTopLeft,
                imageBottomLeft, imageTopRight, imageBottomRight);
        RowIndicatorColumn leftRowIndicators = null;
        RowIndicatorColumn rightRowIndicators = null;
        DetectionResult detectionResult = null;
        boolean firstScan = true;
        for (; ; ) {
            // A missing corner point leaves that side's indicator column null. NotFoundException
            // follows when neither side yields metadata or the two sides disagree.
            if (imageTopLeft != null) {
                leftRowIndicators = scanLine(image, boundingBox, imageTopLeft, true, minCodewordWidth, maxCodewordWidth);
            }
            if (imageTopRight != null) {
                rightRowIndicators = scanLine(image, boundingBox, imageTopRight, false, minCodewordWidth, maxCodewordWidth);
            }
            detectionResult = createResult(leftRowIndicators, rightRowIndicators);
            if (detectionResult == null) {
                throw NotFoundException.getInstance();
            }
            BoundingBox resultBox = detectionResult.getBoundingBox();
            // There is at most one rescan. The loop ends on the second pass, or on the first when
            // the detected box is missing or fits vertically within the corner box.
            if (!firstScan || resultBox == null
                    || resultBox.getMinY() >= boundingBox.getMinY() && resultBox.getMaxY() <= boundingBox.getMaxY()) {
                // The box kept is the one the last scan used, which after a rescan is the box
                // detected on the first pass.
                detectionResult.setBoundingBox(boundingBox);
                break;
            }
            // The detected box is larger, so scan once more with it
            firstScan = false;
            boundingBox = resultBox;
        }
        int maxBarcodeColumn = detectionResult.getBarcodeColumnCount() + 1;

        // The indicator columns take slots 0 and column count + 1, so the data columns are 1
        // through column count.
        detectionResult.setDetectionResultColumn(0, leftRowIndicators);
        detectionResult.setDetectionResultColumn(maxBarcodeColumn, rightRowIndicators);

        // Without a left indicator, the sweep runs from column count down to 0, so each column is
        // read next to one already filled.
        boolean leftToRight = leftRowIndicators != null;
        for (int barcodeColumnCount = 1; barcodeColumnCount <= maxBarcodeColumn; barcodeColumnCount++) {
            int barcodeColumn = leftToRight ? barcodeColumnCount : maxBarcodeColumn - barcodeColumnCount;
            if (detectionResult.getDetectionResultColumn(barcodeColumn) == null) {

                DetectionResultColumn rowIndicator = null;
                // A missing indicator column is rebuilt here from the image, in the same way as a
                // data column.
                if (barcodeColumn == 0 || barcodeColumn == maxBarcodeColumn) {
                    boolean isLeft = barcodeColumn == 0;
                    rowIndicator = new RowIndicatorColumn(boundingBox, isLeft);
                } else {
                    rowIndicator = new DetectionResultColumn(boundingBox);
                }
                detectionResult.setDetectionResultColumn(barcodeColumn, rowIndicator);
                int startColumn = -1;
                int previousStartColumn = startColumn;
                for (int imageRow = boundingBox.getMinY(); imageRow <= boundingBox.getMaxY(); imageRow++) {
                    startColumn = findNextEdge(detectionResult, barcodeColumn, imageRow, leftToRight);
                    // When no usable start column comes back, the last successful start in this
                    // column is reused. Rows before the first success are skipped.
                    if (startColumn < 0 || startColumn > boundingBox.getMaxX()) {
                        if (previousStartColumn == -1) {
                            continue;
                        }
                        startColumn = previousStartColumn;
                    }
                    Codeword codeword = processEdge(image, boundingBox.getMinX(), boundingBox.getMaxX(), leftToRight, startColumn, imageRow, minCodewordWidth, maxCodewordWidth);
                    if (codeword != null) {

                        rowIndicator.setCodeword(imageRow, codeword);
                        // Widening the bounds here changes the inRange checks for every later row
                        // and column in this call.
                        minCodewordWidth = Math.min(minCodewordWidth, codeword.getWidth());
                        maxCodewordWidth = Math.max(maxCodewordWidth, codeword.getWidth());

                        // This changes only on a successful read, so a failed row does not move
                        // the fallback start.
                        previousStartColumn = startColumn;
                    }
                }
            }
        }

        return decodeMatrix(detectionResult);
    }

    /**
     * The error-correction count is 2^(level + 1), so level 2 gives 8. Errors are corrected first,
     * then the length codeword is checked, then the bit stream is parsed with the level passed as
     * text.
     */
    private static DecoderResult decodeBits(int[] codeWordArray, int a, int[] copyOfEc) throws FormatException, ChecksumException {
        if (codeWordArray.length == 0) {
            throw FormatException.getInstance();
        }
        int numECCodewords = 1 << (a + 1);

        int correctedErrorsCount = correctErrors(codeWordArray, copyOfEc, numECCodewords);

        validateBlocks(codeWordArray, numECCodewords);

        DecoderResult result = BitStreamParser.decode(codeWordArray, String.valueOf(a));
        result.setErrorsCorrected(correctedErrorsCount);
        // Reports the number of empty cells handed to the decoder.
        result.setErasures(copyOfEc.length);
        return result;
    }

    /**
     * Reads one codeword whose outer edge lies near startColumn. It refines the edge, counts 8
     * alternating runs, checks their total width against the bounds with 2 pixels of slack, and
     * maps the run pattern to a codeword. It returns null if any step fails.
     */
    private static Codeword processEdge(BitMatrix image, int minColumn, int maxColumn, boolean leftToRight, int startColumn, int row, int minCodewordWidth, int maxCodewordWidth) {
        int edgeStartPointColumn;
        edgeStartPointColumn = findEdge(image, minColumn, maxColumn, leftToRight, startColumn, row);

        int[] counter = readRun(image, minColumn, maxColumn, leftToRight, edgeStartPointColumn, row);

        if (counter == null) {
            return null;
        }
        int counterSum = MathUtils.sum(counter);

        int endColumn;
        if (leftToRight) {
            endColumn = edgeStartPointColumn + counterSum;
        } else {
            // A right-to-left read collects the runs in reverse, so they are flipped into
            // left-to-right order. The start then moves left by the total width: edge 200 with
            // width 17 gives columns 183 to 200.
            for (int k = 0; k < counter.length / 2; k++) {
                int temp = counter[k];
                counter[k] = counter[counter.length - 1 - k];
                counter[counter.length - 1 - k] = temp;
            }

            endColumn = edgeStartPointColumn;
            edgeStartPointColumn = edgeStartPointColumn - counterSum;
        }

        if ((!inRange(counterSum, minCodewordWidth, maxCodewordWidth))) {
            return null;
        }

        int decodedValue = CodewordDecoder.getDecodedValue(counter);
        int codeword = Pdf417Common.getCodeword(decodedValue);
        // Pdf417Common.getCodeword returns -1 for a pattern that is not a codeword.
        if (codeword == -1) {
            return null;
        }
        // The third value is what formatMask derives from the run lengths of the decoded pattern.
        return new Codeword(edgeStartPointColumn, endColumn, formatMask(decodedValue), codeword);
    }

    /**
     * Prefers the left indicator's metadata. It is rejected only when the right side also has
     * metadata and the column count, error-correction level and row count all differ, since any
     * single match passes. Otherwise it falls back to the right side's metadata, which may be
     * null.
     */
    private static BarcodeMetadata mergeFormatInfo(RowIndicatorColumn leftRowIndicators, RowIndicatorColumn rightRowIndicators) {
        if (leftRowIndicators != null) {
            BarcodeMetadata formatInfo = leftRowIndicators.getBarcodeMetadata();
            if (formatInfo != null) {

                if ((rightRowIndicators != null)) {
                    BarcodeMetadata otherFormatInfo = rightRowIndicators.getBarcodeMetadata();
                    if ((otherFormatInfo != null)
                            && (!(formatInfo.getColumnCount() == otherFormatInfo.getColumnCount()
                            || formatInfo.getErrorCorrectionLevel() == otherFormatInfo.getErrorCorrectionLevel() || formatInfo.getRowCount() == otherFormatInfo.getRowCount()))) {

                        return null;
                    }
                }
                return formatInfo;
            }
        }
        return rightRowIndicators == null ? null : rightRowIndicators.getBarcodeMetadata();
    }

    /**
     * Returns -1 for an empty array.
     */
    private static int maxValue(int[] array) {
        int hintPossibleMaxHeight = -1;
        for (int v : array) {
            hintPossibleMaxHeight = Math.max(hintPossibleMaxHeight, v);
        }
        return hintPossibleMaxHeight;
    }

    /**
     * Counts the widths of up to 8 alternating runs, starting with set pixels when reading left to
     * right and with unset pixels otherwise. A mismatch moves to the next counter without
     * consuming the pixel. It succeeds after 8 complete runs, or when the image bound is reached
     * during the eighth run, and returns null otherwise.
     */
    private static int[] readRun(BitMatrix image, int minColumn, int maxColumn, boolean leftToRight, int startColumn, int row) {
        int currentIndex = startColumn;
        int[] counters = new int[8];
        int counter = 0;
        int dir = leftToRight ? 1 : -1;
        for (boolean onePixel = leftToRight; leftToRight ? currentIndex < maxColumn : currentIndex >= minColumn; ) {
            if (counter >= 8) {
                break;
            }
            if (image.get(currentIndex, row) == onePixel) {
                counters[counter]++;
                currentIndex += dir;
            } else {
                counter++;
                onePixel = !onePixel;
            }
        }
        if (counter == 8 || (currentIndex == (leftToRight ? maxColumn : minColumn) && counter == 7)) {
            return counters;
        }
        return null;
    }

    /**
     * Fills one indicator column by scanning from the start point down to the box bottom, then up
     * to its top, so the start row is read twice. Within each pass, the next row starts at the
     * outer edge of the last codeword read.
     */
    private static RowIndicatorColumn scanLine(BitMatrix image, BoundingBox boundingBox, ResultPoint startPoint, boolean leftToRight, int minCodewordWidth, int maxCodewordWidth) {
        RowIndicatorColumn imageRow = new RowIndicatorColumn(boundingBox, leftToRight);
        for (int attempt = 0; attempt < 2; attempt++) {
            int increment = attempt == 0 ? 1 : -1;
            int startColumn = (int) startPoint.getX();
            for (int imageRow1 = (int) startPoint.getY(); imageRow1 <= boundingBox.getMaxY()
                    && imageRow1 >= boundingBox.getMinY(); imageRow1 += increment) {
                // The column limits here are 0 and the image width, not the box.
                Codeword codeword = processEdge(image, 0, image.getWidth(), leftToRight,
                        startColumn, imageRow1, minCodewordWidth, maxCodewordWidth);
                if (codeword != null) {
                    imageRow.setCodeword(imageRow1, codeword);
                    startColumn = leftToRight ? codeword.getStartX() : codeword.getEndX();
                }
            }
        }
        return imageRow;
    }

    /**
     * Estimates where a codeword in barcodeColumn starts, trying in this order: the far edge of
     * the previous column's codeword on the same row, the near edge of a nearby codeword in this
     * column, the far edge of a nearby codeword in the previous column, an extrapolation from
     * farther columns, and finally the box edge.
     */
    private static int findNextEdge(DetectionResult detectionResult, int barcodeColumn, int imageRow, boolean leftToRight) {
        int step = leftToRight ? 1 : -1;

        Codeword edgeCodeword = null;

        // previousColumn is the neighbour already read in the sweep direction.
        int previousColumn = barcodeColumn - step;
        if (isValidRow(detectionResult, previousColumn)) {
            edgeCodeword = detectionResult.getDetectionResultColumn(previousColumn).getCodeword(imageRow);
        }
        if (edgeCodeword != null) {
            return leftToRight ? edgeCodeword.getEndX() : edgeCodeword.getStartX();
        }
        edgeCodeword = detectionResult.getDetectionResultColumn(barcodeColumn).getCodewordNearby(imageRow);
        if (edgeCodeword != null) {
            return leftToRight ? edgeCodeword.getStartX() : edgeCodeword.getEndX();
        }
        if (isValidRow(detectionResult, previousColumn)) {
            edgeCodeword = detectionResult.getDetectionResultColumn(previousColumn).getCodewordNearby(imageRow);
        }
        if (edgeCodeword != null) {
            return leftToRight ? edgeCodeword.getEndX() : edgeCodeword.getStartX();
        }
        int skippedColumnCount = 0;
        for (int i = barcodeColumn - step; isValidRow(detectionResult, i); i -= step) {
            DetectionResultColumn previousRow = detectionResult.getDetectionResultColumn(i);
            for (Codeword codeword : previousRow.getCodewords()) {
                if (codeword != null) {
                    // The first codeword found in a column is extended by its own width once for
                    // each column skipped. Reading left to right, a codeword spanning 100..117 two
                    // columns back gives 117 + 17 = 134.
                    return (leftToRight ? codeword.getEndX() : codeword.getStartX())
                            + step * skippedColumnCount * (codeword.getEndX() - codeword.getStartX());
                }
            }
            skippedColumnCount++;
        }
        return leftToRight ? detectionResult.getBoundingBox().getMinX() : detectionResult.getBoundingBox().getMaxX();
    }

    private static DetectionResult createResult(RowIndicatorColumn leftRowIndicators, RowIndicatorColumn rightRowIndicators) throws NotFoundException {
        if (leftRowIndicators == null && rightRowIndicators == null) {
            return null;
        }
        BarcodeMetadata formatInfo = mergeFormatInfo(leftRowIndicators, rightRowIndicators);
        if (formatInfo == null) {
            return null;
        }
        // The box merges both sides' estimates, and either one may be null.
        BoundingBox box = BoundingBox.merge(boundingBox(leftRowIndicators), boundingBox(rightRowIndicators));
        return new DetectionResult(formatInfo, box);
    }

    /**
     * Codeword 0 holds the symbol length. It fails when there are fewer than 4 codewords or the
     * length exceeds the array size. A length of 0 is replaced by array length minus
     * error-correction codewords (20 − 8 = 12), and fails when that result is not positive.
     */
    private static void validateBlocks(int[] codeWordArray, int codewordsInRows) throws FormatException {
        if (codeWordArray.length < 4) {
            throw FormatException.getInstance();
        }
        int numberOfCodeWords = codeWordArray[0];
        if (numberOfCodeWords > codeWordArray.length) {
            throw FormatException.getInstance();
        }
        if (numberOfCodeWords == 0) {
            if (codewordsInRows < codeWordArray.length) {
                codeWordArray[0] = codeWordArray.length - codewordsInRows;
            } else {
                throw FormatException.getInstance();
            }
        }
    }

    /**
     * Allows 2 pixels of slack on each side, so bounds 17..17 accept widths 15 through 19.
     */
    private static boolean inRange(int codewordWidth, int minCodewordWidth, int maxCodewordWidth) {
        return (minCodewordWidth - 2 <= codewordWidth) && (codewordWidth <= maxCodewordWidth + 2);
    }

    /**
     * Splits the value's bits into runs from the lowest bit up, counting each run into the next
     * lower slot, starting at slot 7. The current bit starts at 0, so a value whose lowest bit is
     * 1 leaves slot 7 at 0. Returns as soon as a change of bit would move below slot 0.
     */
    private static int[] countBits(int decodedValue) {
        int[] res = new int[8];

        int curr = 0;
        int idx = 7;
        while (true) {
            if ((decodedValue & 1) != curr) {
                idx--;
                if (idx < 0) {
                    return res;
                } else {
                    curr = decodedValue & 1;
                }
            }
            ++res[idx];
            decodedValue >>= 1;
        }
    }

    private static int formatMask(int decodedValue) {
        return computeChecksum(countBits(decodedValue));
    }

    /**
     * Counts [3,2,1,2,2,1,1,5] give 3 − 1 + 2 − 1 + 9 = 12, and 12 mod 9 = 3. The + 9 keeps the
     * result nonnegative for any alternating sum of −9 or more.
     */
    private static int computeChecksum(int[] counter) {
        int sum = counter[0]
                - counter[2] + counter[4] - counter[6] + 9;
        return sum % 9;
    }

    /**
     * Gives the same count as 1 << (n + 1) in decodeBits, so level 3 gives 16.
     */
    private static int capacityBits(int n) {
        return 2 << n;
    }

    /**
     * Accepts detection column indexes 0 through column count + 1, including the indicator
     * columns.
     */
    private static boolean isValidRow(DetectionResult detectionResult, int r) {
        return r >= 0 && r <= detectionResult.getBarcodeColumnCount() + 1;
    }

}
