/*
 * Runs a word-tracing puzzle on a 4x4 letter grid inside one custom Android view. When durum is 0,
 * onDraw clears the board, buildWordPuzzle takes a Spanish word from genelListe and writes its
 * uppercased letters along a random chain of adjacent cells, and random letters from harf fill the
 * remaining cells. The translation is drawn above the timer. Touches go to FingerTracker, which
 * collects a path of neighbouring cells; when the finger lifts, addWord compares the traced
 * letters with soru and updates the score, the history and the host's progress. A correct trace
 * sets durum back to 0, so the next draw builds a new puzzle. Before the first draw, themeWords
 * must be set and genellistedoldur called; the clock advances through tick.
 */
package com.valvivio.learnSpanish.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Handler;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.valvivio.learnSpanish.R;
import com.valvivio.learnSpanish.interfaces.IWordPuzzle;
import com.valvivio.learnSpanish.model.Wordy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Random;
import java.util.Set;

/**
 * Holds the game state shared by drawing and touch handling: board, highlighted, currentWord, soru
 * and cevap are written by the build and touch code and read by onDraw on the next invalidate.
 */
public class PixelGridView extends View  {

    /**
     * Equals boardWidth squared, so touched can hold every cell of the board once; duplicates are
     * rejected, so it never overflows.
     */
    private static final int BOARD_SIZE = 16;
    /**
     * Start value of redrawCount: tick(int) forces a redraw at the latest after this many calls,
     * and every redraw() restarts the count.
     */
    public static final int REDRAW_FREQ = 10;
    public static final int TICK_FREQ = 15;

    private final Paint blackPaint = new Paint();
    /**
     * Cell indices painted yellow by drawBoard. After the first counted touch it is the same set
     * object as FingerTracker's touchedCells, so adding a cell to the path highlights it without
     * copying.
     */
    private Set<Integer> highlighted = new HashSet<Integer>();

    private boolean[][] cellChecked;
    private int cellHeight;
    private int cellWidth;
    private int numColumns;
    private int numRows;
    private boolean showBreakdown;

    // The maximum number of words you could get on the board for words of length N.
    private final SparseIntArray maxWordCountsByLength = new SparseIntArray();

    // the number of words of length N successfully picked during the game
    private final SparseIntArray wordCountsByLength = new SparseIntArray();
    // dim of the screen.
    private int width;
    private int height;

    // size of the puzzle area
    private int gridsize;

    // padding in all directions.
    public int paddingSize;
    /**
     * Height of the strip above the board where no grid is drawn; drawBoard starts the board at
     * paddingSize plus this value.
     */
    private final int timerHeight;

    // number of entries along each edge of the board
    private final  int boardWidth = 4;

    private Handler handler;

    /**
     * 0 makes the next onDraw build a fresh puzzle and switch it to 1; addWord sets it back to 0
     * after a correct trace.
     */
    public int durum;

    /**
     * Released traces, newest first, each prefixed "+" for a first correct find, "*" for a repeat
     * of a correct word and "-" for a miss; drawWordList turns the prefix into a colour and
     * points.
     */
    private LinkedList<String> wordList;
    /**
     * Every released trace, right or wrong; addWord checks it before adding, so a correct word
     * found again is marked "*" and earns nothing.
     */
    private LinkedHashSet<String> wordsUsed;

    private int wordCount;
    private String currentWord;
    /**
     * Raised by 10 per letter for a new correct word and lowered by 5 per letter for a miss, so it
     * can go negative.
     */
    public int score;

    /**
     * Set to GAME_FINISHED by tick once the countdown reaches zero.
     */
    private GameStatus status;
    /**
     * tick converts elapsed milliseconds into this value by dividing by 10; drawTextTimer picks
     * the timer colour from it.
     */
    public int timeRemaining;
    private Date start;
    /**
     * Zero until the first tick, which copies timeRemaining into it; every later tick measures
     * from this value.
     */
    private int maxRemaining;
    /**
     * Counts down in tick(int); redraw() resets it to REDRAW_FREQ.
     */
    private int redrawCount;
    private final FingerTracker mFingerTracker;

    // the cell size in pixels
    private float boxsize;

    /**
     * Letters loaded from a string-array resource; boarddoldur picks with nextInt(26), so the
     * array needs at least 26 entries.
     */
    private String[] harf;

    private final int textSizeSmall;
    private final int textSizeNormal;
    private final int textSizeLarge;

    // formatted remaining time
    public String time;

    // For main words used for this game
    public List<Wordy> themeWords;
    private AudioManager mgr = null;


    /**
     * Replaced by an empty list on each build; isWord with mode 1 looks words up in it.
     */
    private  List<String> wordlistt;


    /**
     * The current answer, uppercased by upperEsSet with any leading article removed; a trace
     * counts only if its letters equal this string exactly.
     */
    public  String soru;


    /**
     * Uppercased translation of soru, drawn in blue above the timer; showAnswer appends "=" and
     * soru to it.
     */
    public  String cevap;

    private String showsoru;

    /**
     * Row-major letters, with cell (x, y) at x + boardWidth * y. genellistedoldur inserts
     * placeholders, so the list can grow, but drawing and boarddoldur read only the first 16
     * entries.
     */
    private List<String> board;

    // interface with the hosting activity
    private IWordPuzzle iWordPuzzle;

    /**
     * Count of correct traces so far, passed to the host through progresGoster after each one.
     */
    private int progress;

    public static enum GameStatus {
        GAME_STARTING,
        GAME_RUNNING,
        GAME_PAUSED,
        GAME_FINISHED
    }




    private Button wordcevap;

    /**
     * Returns true unconditionally, so drawWordCount always draws the score and found/total lines.
     */
    public boolean showBreakdown() {
         return true;
    }

    /**
     * With s 0, every one of the mod*mod cells becomes "-"; with s 1, each cell still holding "-"
     * gets a random letter from harf. onDraw calls 0 before buildWordPuzzle and 1 after it, so the
     * word's letters stay and only the other cells become filler.
     */
    private void boarddoldur(int s){
        if(s==0){
            for (int i = 0; i < mod*mod; i++) {
                board.set(i,"-");
            }
        }
        else if(s==1){
            for (int i = 0; i <mod*mod ; i++) {
                if(board.get(i)=="-"){
                    board.set(i,harf[random.nextInt(26)]);
                }
            }
        }

    }

    /**
     * With s 0, fills genelListe with the Spanish words and cevapListesi with the translation for
     * the device language at the same index. Turkish and German are used when they are the device
     * language; English is used otherwise. getCevap relies on this alignment. With s 1, only the
     * current question is added back, lowercased. In both cases mod*mod placeholder cells are
     * appended to board, which must hold at least that many before the first draw.
     */
    public void genellistedoldur(int s,List<Wordy> n){
        Log.e("genellistedoldur0",": "+n.size());
        if(s==0){
            for (Wordy word : n) {
                genelListe.add(word.getSpain());
                if(Locale.getDefault().getLanguage().equals("tr")){
                    cevapListesi.add(word.getTr());
                }
                else if(Locale.getDefault().getLanguage().equals("en")){
                    cevapListesi.add(word.getEng());
                }
                else if(Locale.getDefault().getLanguage().equals("de")){
                    cevapListesi.add(word.getGer());
                }
                else {
                    cevapListesi.add(word.getEng());
                }

            }

            Log.e("genellistedoldur00","genelListe: "+genelListe.size()+"cevapListesi: "+cevapListesi.size());
        }
        else if(s==1){
            genelListe.add(upperEsSet(soru,1));
            Log.e("genellistedoldur1","genelListe: "+genelListe.size()+" "+soru);
        }

        // add inserts at i rather than replacing, so every call lengthens board by mod*mod;
        // afterwards the first 16 entries are all placeholders and older entries move behind them.
        for (int i = 0; i <mod*mod ; i++) {
            board.add(i,"-");
        }
    }



    /**
     * tip 1 plays the correct-answer sound and tip 2 the wrong-answer sound; any other value
     * leaves the resource id at 0. Each call makes a new MediaPlayer, which its completion
     * listener releases, so overlapping calls each get their own player. Any exception from
     * creating or starting the player is caught and printed, so a sound failure does not stop
     * touch handling.
     */
    public void playSounds(int tip){

        MediaPlayer player=null;
        int id=0;
        if(tip==1){
            id=R.raw.correct;
        }
        else if(tip==2){
            id=R.raw.wrong;
        }
        try {
            player=MediaPlayer.create(getContext(),id);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
            });

            player.start();



        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Drops everything up to the first space, then uppercases (mode 0) or lowercases (mode 1) the
     * rest; any other mode returns an empty string. With mode 1, "la casa roja" becomes "casa
     * roja". The first ß is copied unchanged because String.toUpperCase turns it into "SS", which
     * would make the word longer than its board cells: "straße" with mode 0 gives "STRAßE", not
     * "STRASSE". A second ß is converted like any other letter.
     */
    public String upperEsSet(String esset,int mode){
        String result="";
        // Only the first space counts: "el agua fría" keeps "agua fría", and a string without a
        // space is kept whole.
        int st=esset.indexOf(" ");
        if(st>-1){
            Log.i("esset-000"," der-das-die: "+esset);
            esset=esset.substring(st+1,esset.length());
            Log.i("esset-001"," der-das-die: "+esset);
        }
        // Index of the first ß in what is left after the article; only this position is excluded
        // from case conversion.
        st=esset.indexOf("ß");
        Log.i("esset-0"," esSet:"+esset);
        if(st>-1){

            // keep the sharp s unchanged, convert the other letters
            for(int m=0;m<esset.length();m++){

                Log.i("esset-1"," esSet:"+m+" - "+esset.substring(m,m+1));
                if(m!=st) {
                    if (mode == 0) {
                        result += esset.substring(m, m + 1).toUpperCase();
                    } else if (mode == 1) {
                        result += esset.substring(m, m + 1).toLowerCase();
                    }
                }
                else{
                    result += esset.substring(m,m+1);
                }
                Log.i("esset-2"," esSet"+result);
            }
            Log.i("esset-3"," result : "+result);
        }
        else {
            if (mode == 0) {
                result =esset.toUpperCase();
            } else if (mode == 1) {
                result = esset.toLowerCase();
            }
        }
        return result;
    }
    /**
     * Draws the score line and the found/total line centred on center, starting just under top,
     * and returns the baseline of the last line so callers know where the text ends. With
     * textSizeSmall 30 and top 200, the lines sit at 230 and 260, and 260 is returned.
     */
    private int drawWordCount(Canvas canvas, int center, int top, int bottom) {
        p.setTypeface(Typeface.SANS_SERIF);
        p.setARGB(255, 0, 0, 0);

        float lineHeight = top;
        if (showBreakdown()) {
            // score and word count are drawn in the small text size
            int textSize = textSizeSmall;
            p.setTextSize(textSize);
            lineHeight += textSize;
            String line = getContext().getString(R.string.score) + ": " + Integer.toString(getScore());
            canvas.drawText(line, center, lineHeight, p);
            lineHeight += textSize;
            // wordCount counts first-time correct traces and getMaxWordCount is the size of
            // themeWords, so the line reads, for example, "3/20".
            line = "" + getWordCount() + "/" + getMaxWordCount();
            canvas.drawText(line, center, lineHeight, p);
        } else {
            // draw the breakdown using monospace
            SparseIntArray max = getMaxWordCountsByLength();
            // find min and max word length
            int wordlengthDigits = 1;
            int countDigits = 2;
            int numLines = 0;
            for (int i = 0; i < max.size(); ++i) {
                int len = max.keyAt(i);
                int n = max.valueAt(i);
                if (n > 0) {
                    ++numLines;
                    if (n > 99) {
                        countDigits = 3;
                    }
                    if (len > 9) {
                        wordlengthDigits = 2;
                    }
                }
            }

            float textSize = (bottom - top) / numLines;
            if (textSize > textSizeNormal) textSize = textSizeNormal;
            if (textSize < getResources().getDimension(R.dimen.textSizeMinimum)) {
                textSize = getResources().getDimension(R.dimen.textSizeMinimum);
            }
            p.setTextSize(textSize);

            p.setTypeface(Typeface.MONOSPACE);
            SparseIntArray counts = getWordCountsByLength();
            for (int i = 0; i < max.size(); ++i) {
                int n = max.valueAt(i);
                if (n > 0) {
                    int len = max.keyAt(i);
                    String line = pad(len, wordlengthDigits)
                            + ":" + pad(counts.get(len), countDigits)
                            + "/" + pad(n, countDigits);
                    lineHeight +=  textSize;
                    canvas.drawText(line, center, lineHeight, p);
                }
            }
        }
        return (int) lineHeight;
    }

    public SparseIntArray getWordCountsByLength() {
        return wordCountsByLength;
    }

    // number of words guessed correctly
    public int getWordCount() {
        return wordCount;
    }

    // maximum number of words possible
    public int getMaxWordCount() {

            // themeWords must be set before the first draw, because drawWordCount calls this.
            return themeWords.size();

    }

    // returns a list iterator over all the words so far.
    public ListIterator<String> listIterator() {
        return wordList.listIterator();
    }



    public SparseIntArray getMaxWordCountsByLength() {
        return maxWordCountsByLength;
    }

    /**
     * Left-pads with spaces to places characters; longer numbers are returned whole, so pad(7, 3)
     * gives "  7" and pad(1234, 2) gives "1234".
     */
    public String pad(int n, int places) {
        String num = Integer.toString(n);
        StringBuilder sb = new StringBuilder();
        while (sb.length() < places - num.length()) sb.append(" ");
        sb.append(num);
        return sb.toString();
    }

    public int getScore() {
        return score;
    }




    /**
     * Mode 0 compares with soru using equals, so case matters; the board letters come from the
     * uppercased soru, so a correct trace matches. Mode 1 looks the word up in wordlistt, and any
     * other mode returns false.
     */
    public boolean isWord(int u,String word) {
        if(u==0){
            if(soru.equals(word)){
                return true;
            }
            else return false;
        }
        else if(u==1) {
            if (wordlistt.contains(word)) {
                return true;
            } else return false;
        }
        return false;

    }


    private void score() {
            done=true;
    }

    /**
     * Appends "=" and soru to cevap on each call and redraws so drawTextTimer shows the result.
     * With cevap "HOUSE" and soru "CASA" the result is "HOUSE=CASA", and a second call appends
     * again.
     */
    public String showAnswer(){
        showsoru=soru;
        cevap=cevap+"="+soru;
        redraw();
        return cevap;
    }

    /**
     * Advances the countdown one step and returns the new value. The decrement matters only when
     * it reaches zero, which finishes the game; otherwise the value is recomputed from wall-clock
     * time since start, so late or missed calls do not slow the clock.
     */
    public int tick() {
        // The time the host set before the first tick is the full time, counted from start.
        if (maxRemaining == 0) maxRemaining = timeRemaining;

        --timeRemaining;
        if (timeRemaining <= 0) {
            status = GameStatus.GAME_FINISHED;
            timeRemaining = 0;
        } else {
            Date d = new Date();
            // The cast applies to the millisecond difference before dividing by 10: with
            // maxRemaining 6000 and 2500 ms elapsed, timeRemaining becomes 6000 - 250 = 5750, and
            // it never drops below 0.
            timeRemaining = Math.max(0, maxRemaining - (int)(d.getTime() - start.getTime()) / 10);
        }
        return timeRemaining;
    }

    /**
     * Stores a countdown value computed by the caller; it does not change status, so reaching zero
     * here does not finish the game.
     */
    public void tick(int time) {
        timeRemaining = time;
        // redraw once the countdown set by the last redraw runs out
        if (--redrawCount <= 0) {
            redraw();
        }
    }

    /**
     * Builds a puzzle only when durum is 0. On every frame it then recomputes sizes from the
     * measured view, draws the board and chooses the score layout by orientation.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (durum==0){
            showsoru="***";
            // Order matters: clearing first removes the old word, buildWordPuzzle writes the new
            // letters over placeholders, and the final fill touches only cells still holding "-".
            // If the word pool is empty, buildWordPuzzle returns at once and the board becomes
            // random letters only.
            boarddoldur(0);
            buildWordPuzzle();
            boarddoldur(1);
            durum=1;
        }
        // Also passes the new grid size to FingerTracker, so touch mapping follows rotations and
        // size changes.
        setDimensions(getMeasuredWidth(), getMeasuredHeight());
        canvas.drawColor(getResources().getColor(R.color.colorPrimary1));
        drawBoard(canvas);
        // Be careful not to draw over the timer on landscape phones.
        // Leave a space of width timeHeight
        if (width > height) {
            drawScoreLandscape(canvas);
        } else {
            drawScorePortrait(canvas);
        }

    }

    /**
     * Down and move events extend the trace, lifting the finger scores it, and other actions only
     * redraw. The event is always consumed, so the view keeps receiving the move events of a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mFingerTracker == null) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                mFingerTracker.touchScreen((int) event.getX(), (int) event.getY());

                break;
            case MotionEvent.ACTION_UP:
                mFingerTracker.release();
                break;
        }
        redraw();
        return true;
    }


    /**
     * Schedules onDraw and restarts the countdown used by tick(int).
     */
    public void redraw() {
        redrawCount = REDRAW_FREQ;
        invalidate();
    }

    /**
     * w 0 gives the reward of 10 per letter and w 1 the penalty of 5 per letter, which callers
     * subtract; "CASA" gives 40 or 20. Other values give 0.
     */
    private int getWordScore(int w, String s) {
        if(w==0){
            return s.length()*10;
        }
        else if(w==1){
            return s.length()*5;
        }
        return 0;
    }

    /**
     * Tracks one finger drag: touched keeps the path in order, touchedCells holds the same cells
     * for fast duplicate checks, and the bounds from boundBoard map pixels to cells. reset ends
     * the path after each release.
     */
    private class FingerTracker {

        private int numTouched;

        /**
         * Cell currently under the finger, or -1 before the first cell of a drag.
         */
        private int touching;

        /**
         * Pixel bounds of the board as set by boundBoard. radius_squared is the square of a third
         * of box_width and is compared against squared distances, so no square root is needed.
         */
        private int left, top, width, height, box_width, radius_squared;

        // indices of the cells touched so far
        private final int touched[] = new int[BOARD_SIZE];

        private Set<Integer> touchedCells=new HashSet<Integer>();

       /**
        * reset fills touched with -1, so the tracker starts with no path.
        */
       FingerTracker() {
            reset();
        }

        // clear the last touched data and unlock it
        private void reset() {

            for (int i = 0; i < touched.length; ++i) {
                touched[i] = -1;
            }
            // highlighted is emptied only when a path exists; in that case countTouch has made it
            // the same set as touchedCells, so clearing touchedCells empties it as well.
            if (numTouched > 0) {
               highlighted.clear();
            }
            touchedCells.clear();
            numTouched = 0;
            touching = -1;
        }

        /**
         * Adds the touching cell to the path unless it is already there, makes the path the
         * highlighted set and redraws.
         */
        private void countTouch() {
            if(touchedCells.contains(touching)) {
                return;
            }
            // touched has 16 slots and each cell can enter the path only once, so numTouched never
            // exceeds the 16 cells.
            touched[numTouched] = touching;
            touchedCells.add(touching);
            highlighted=touchedCells;
            ++numTouched;
            redraw();
        }

        // the finger is touching a point on the screen
        // which one is closest to the center?
        void touchScreen(int px, int py) {
            // Points outside the board rectangle are ignored and leave the path as it is.
            if (px < left || px >= left + width) return;
            if (py < top || py >= top + height) return;
            int x, y;
            // Maps a pixel to a column: with left 20, width 420 and px 230, x is 4 * 210 / 420 =
            // 2. Because px is below left + width, x stays in 0..3; y is computed the same way.
            x = boardWidth * (px - left) / width;
            y = boardWidth * (py - top) / height;
            // touchBox counts the first cell of a drag at once, wherever in the cell the finger
            // lands. Later cells are counted only if canTouch accepts them and the finger is near
            // the cell centre.
            touchBox(x, y);
            if (canTouch(x, y)) {
                if (nearCenter(px, py, x, y))  {
                    countTouch();
                }
            }
        }

        /**
         * Refreshes currentWord with the path so far, so drawWordList shows the partial trace. It
         * then accepts only a cell that is not yet in the path and touches the last counted cell.
         * It runs only after touchBox has counted a first cell, so touched[numTouched - 1] is
         * valid.
         */
        private boolean canTouch(int x, int y) {
            currentWord = getWord();
            int temp=(y*boardWidth+x);
            if(touchedCells.contains(temp)) {
                return false;
            }
            int sonx=touched[numTouched-1]%boardWidth;
            int sony=touched[numTouched-1]/boardWidth;
            return canTransition(sonx,sony,x,y);
        }
        /**
         * Accepts only the eight neighbouring cells: the column and row each differ by at most 1,
         * and not both by 0. From (1, 1), the cell (2, 2) passes, while (1, 1) itself and (3, 1)
         * fail.
         */
        public boolean canTransition(int x1,int y1,int x2,int y2){
            int removeDiagonal=1;
            if(x1<PixelGridView.this.getWidth() && y1<PixelGridView.this.getWidth() && x2<PixelGridView.this.getWidth() && y2<PixelGridView.this.getWidth()){
                int nrDiffX = Math.abs(x1 - x2);
                int nrDiffY = Math.abs(y1 - y2);
                return ((nrDiffX==removeDiagonal && nrDiffY==removeDiagonal) || (nrDiffX==0 && nrDiffY==removeDiagonal) || (nrDiffX==removeDiagonal && nrDiffY==0));
            }
            return false;
        }

        /**
         * Moves touching to the cell under the finger. After the first cell it moves only to a
         * cell canTouch accepts, so sliding across a non-adjacent or used cell leaves touching
         * where it was.
         */
        private void touchBox(int x, int y) {
            int t = x + boardWidth * y;
            if (touching < 0) {
                touching = t;
                countTouch();
            } else {
                if (touching == t) return;
                if (!canTouch(x, y)) return;
                touching = t;
            }
        }

        /**
         * Counts a cell only when the finger is within a third of a cell width of its centre, so
         * passing near a corner does not add a neighbour. With box_width 105, the radius is 35 and
         * radius_squared is 1225.
         */
        private boolean nearCenter(int px, int py, int x, int y) {
            int cx = left + x * box_width + box_width / 2;
            int cy = top + y * box_width + box_width / 2;
            int dx = cx - px;
            int dy = cy - py;
            return (dx * dx + dy * dy) < radius_squared;
        }

        /**
         * Receives gridsize + paddingSize for both sides from setDimensions: with gridsize 400 and
         * paddingSize 20, that gives width 420 and box_width 105.
         */
        void boundBoard(int width, int height) {
            this.left = paddingSize;
            this.top = paddingSize + timerHeight - 10;
            this.width = width;
            this.height = height;
            this.box_width = this.width / boardWidth;
            this.radius_squared = this.box_width / 3;
            this.radius_squared *= this.radius_squared;
        }



        /**
         * Reads the letter at a row-major index from the view's board.
         */
        public synchronized String elementAt(int index) {

            return board.get(index);
        }

        /**
         * Joins the letters of the path in touch order; a path over cells 5, 6 and 10 yields the
         * letters of those three cells in that order.
         */
        String getWord() {
            StringBuilder b = new StringBuilder();

            for (int i = 0; i < numTouched; ++i) {
                b.append(elementAt(touched[i]));
            }
            return b.toString();
        }
        /**
         * On lift, a non-empty path is scored and currentWord is cleared so the panel stops
         * showing it; the path is reset in every case.
         */
        void release() {
            if (numTouched > 0) {
                addWord(getWord());
                currentWord = null;
            }
            reset();
        }

        private void playSound(int n) {
            if (mSoundPool != null) {
                int volume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
                mSoundPool.play(soundIds[n], volume, volume, 1, 0, 1.0f);
            }
        }

        /**
         * A correct trace plays the success sound, raises progress, reports it to the host and
         * sets durum to 0, so the redraw builds a new puzzle. The second check does the
         * bookkeeping: a new correct word adds points and a "+" entry, and a repeat adds a "*"
         * entry. A miss adds a "-" entry, loses points and plays the failure sound.
         */
        public  void addWord(String word) {
            if (isWord(0,word)) {
                playSounds(1);
                progress++;
                iWordPuzzle.progresGoster(progress);
                durum=0;
                redraw();
            }
            if (isWord(0,word)) { // found it!
                if (wordsUsed.contains(word)) {
                    wordList.addFirst("*" + word);
                }
                else {
                    wordCount++;
                    score += getWordScore(0,word);
                    // SparseIntArray.get returns 0 for a length not seen yet, so the first word of
                    // a length stores 1.
                    wordCountsByLength.put(word.length(), wordCountsByLength.get(word.length()) + 1);
                    wordList.addFirst("+" + word);
                }
            } else {  // failed.  reduce score
                wordList.addFirst("-" + word);
                score -= getWordScore(1,word);
                playSounds(2);
            }
            wordsUsed.add(word);
        }

    }

    /**
     * The context must implement IWordPuzzle, or the cast throws ClassCastException. themeWords is
     * not set here and the word pools start empty, so both must be filled before the view is first
     * drawn.
     */
    public PixelGridView(Context context) {
        super(context);

        // remember the main context for the interface
        iWordPuzzle =(IWordPuzzle) context;

        blackPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        paddingSize=getResources().getDimensionPixelSize(R.dimen.padding);
        timerHeight=getResources().getDimensionPixelSize(R.dimen.timerHeight);
        redrawCount = 2;
        showsoru="";
        score = 0;
        // The clock starts at construction, so time before the first tick already counts against
        // maxRemaining.
        start = new Date();

        mFingerTracker = new FingerTracker();


        harf = getResources().getStringArray(R.array.harfler);

        textSizeSmall = getResources().getDimensionPixelSize(R.dimen.textSizeSmall);
        textSizeNormal = getResources().getDimensionPixelSize(R.dimen.textSizeNormal);
        textSizeLarge = getResources().getDimensionPixelSize(R.dimen.textSizeLarge);

        wordList = new LinkedList<String>();
        wordsUsed = new LinkedHashSet<String>();


        // Side length used by the board-building methods; it equals boardWidth, so the board has
        // 16 cells.
        mod=boardWidth;

        wordCount = 0;

        // a single Paint instance is reused for all drawing
        p = new Paint();
        p.setTextAlign(Paint.Align.CENTER);

        // antialiasing
        p.setAntiAlias(true);
        p.setStrokeWidth(2.0f);
        // Released together with mSoundPool in onDetachedFromWindow.
        mp=new MediaPlayer();
        // sound effects

        mSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 100);

        soundIds = new int[3];

        done=false;
        progress=0;

        genelListe=new ArrayList<String>();
        cevapListesi=new ArrayList<String>();
        board=new ArrayList<String>();
        random=new Random();
        // 0 makes the first onDraw build the first puzzle.
        durum=0;
    }

    private MediaPlayer mp;
    private SoundPool mSoundPool;
    private int[] soundIds;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player and the sound pool made in the constructor go with the view.
        mp.release();
        mSoundPool.release();
    }

    private int mod;
    /**
     * Set to true when buildWordPuzzle finds the word pool empty.
     */
    public boolean done;


    /**
     * Spanish words still to be asked; each completed build removes the one it used. Shuffling
     * reorders this list, so its positions do not match cevapListesi, and getCevap looks words up
     * through themeWords instead.
     */
    private List<String> genelListe;
    /**
     * Translations in themeWords order; getCevap reads it by a word's index in themeWords.
     */
    private List<String> cevapListesi;

    private Random random;

    /**
     * Picks the next question and writes its letters into board along a random path of adjacent
     * cells. An empty pool sets done and leaves the board untouched. The cells the word uses
     * should hold placeholders, which onDraw ensures by clearing the board first.
     */
    public void buildWordPuzzle()
    {
        mod=boardWidth;
        wordlistt = new ArrayList<String>();
        List<Integer> gridlist=new ArrayList<Integer>();
        if(genelListe==null||genelListe.isEmpty()||genelListe.size()==0){
            done=true;
            Log.i("done=true ","genel: "+genelListe.size()+"");
            return;
        }

        int wordlistcount=genelListe.size();
        Log.i("done=false ","wordlistcount: "+wordlistcount);
        Log.e("wordpuzzle1-1 ","wordlistcount "+wordlistcount);
        Collections.shuffle(genelListe);

        int soruindex = random.nextInt(wordlistcount);
        Log.e("wordpuzzle1-2 ","soruindex "+soruindex);
        showsoru="******";
        String word=genelListe.get(soruindex);
        // getCevap receives the word in its original case and lowercases it before looking it up
        // in themeWords.
        cevap=getCevap(genelListe.get(soruindex));
        soru=upperEsSet(word,0);
        Log.e("w / s / c ","w: "+word+" s: "+soru+" c: "+cevap);
        String s=upperEsSet(word,0);

        int in =0;//rastgele tam sayı üretilecek değişken
        // nextInt(16) gives 0 to 15 and the loop draws again only on 0, so the first letter starts
        // in one of cells 1 to 15.
        while (in<1|| in>mod*mod){
            in=random.nextInt(mod*mod);//rastgele sayı üret
        }
        gridlist.add(in);
        int strlen=s.length();
        // Letter i goes to a random neighbour of the cell holding letter i - 1, so consecutive
        // letters are always adjacent and the word can be traced.
        for (int i = 0; i <strlen; i++) { // letters
            if (i == 0) {
                board.set(in,s.substring(i,i+1));
            } else {
                List<Integer> komsuListesi = komsuBelirle(in);
                Collections.shuffle(komsuListesi);
                in = komsuListesi.get(random.nextInt(komsuListesi.size()));
                // A neighbour already used by this word is removed from the candidates, and
                // another is drawn until a free one turns up or none remain.
                if (gridlist.contains(in)){
                    while (gridlist.contains(in)){
                        komsuListesi.remove(komsuListesi.indexOf(in));
                         if(komsuListesi.size()>0){

                             in = komsuListesi.get(random.nextInt(komsuListesi.size()));
                         }

                         else
                            break;
                    }
                   // The letter is written only if a free neighbour was found and it is not cell
                   // 0; otherwise the placement is abandoned.
                   if(komsuListesi.size()>0 && in>0) {
                       board.set(in,s.substring(i,i+1));
                   }
                   else{
                       // no free neighbour left: clear the board and start over
                       for (int j = 0; j <mod*mod ; j++) {
                           board.add(j,"-");
                       }
                       // The whole build runs again with a freshly drawn index, so the retry may
                       // pick a different word; the current word has not been removed from
                       // genelListe yet.
                       buildWordPuzzle();
                       return;
                   }


                    gridlist.add(in);
                }
                else{
                    board.set(in,s.substring(i,i+1));
                    gridlist.add(in);
                }
            }
        }





        // The asked word leaves the pool, so each completed build shrinks genelListe by one until
        // the empty check sets done.
        if(genelListe != null || !genelListe.isEmpty()){
            genelListe.remove(soruindex);
        }

    }

    private void komsular(){
        for (int i = 0; i <mod*mod ; i++) {
            komsuBelirle(i);
        }

    }

    /**
     * Returns the row-major indices of all cells touching index on the 4-wide board, diagonals
     * included: 3 for corners, 5 for other edge cells and 8 for inner cells. For index 5, the list
     * is 4, 2, 1, 0, 6, 8, 9, 10.
     */
    private List<Integer> komsuBelirle(int index){
        List<Integer> komsuListesi=new ArrayList<Integer>();
        // With mod 4, cells 7 and 11 take this branch; cells 3 and 15 fall through to their corner
        // branches.
        if(index>mod && index+1<(mod*mod) && (index+1)%mod==0){//en sagdakiler
            komsuListesi.add(index-1);
            komsuListesi.add(index-mod);
            komsuListesi.add(index-(mod+1));
            komsuListesi.add(mod-1+index);
            komsuListesi.add(index+mod);
        }
        else if(index+1>mod && index+mod<(mod*mod) && index%mod==0){//en soldakiler
            komsuListesi.add(index-(mod-1));
            komsuListesi.add(index-mod);
            komsuListesi.add(index+1);
            komsuListesi.add(mod+index);
            komsuListesi.add(index+(mod+1));
        }
        else if(index+mod>mod*mod && index+1<(mod*mod)){//en alsttakiler
            komsuListesi.add(index-1);
            komsuListesi.add(index-(mod-1));
            komsuListesi.add(index-mod);
            komsuListesi.add(index-(mod+1));
            komsuListesi.add(index+1);
        }
        else if(index!=0 && index+1<mod){//en usttekiler
            komsuListesi.add(index-1);
            komsuListesi.add(index+1);
            komsuListesi.add(mod-1+index);
            komsuListesi.add(mod+index);
            komsuListesi.add(index+(mod+1));
        }
        else if(index==0){//ust sol kose
            komsuListesi.add(index+1);
            komsuListesi.add(mod+index);
            komsuListesi.add(index+(mod+1));
        }
        else if(index+1==mod) {//ust sag kosee
            komsuListesi.add(index-1);
            komsuListesi.add(mod-1+index);
            komsuListesi.add(index+mod);
        }
        else if(index+1==mod*mod){//alt sag kose
            komsuListesi.add(index-1);
            komsuListesi.add(index-mod);
            komsuListesi.add(index-(mod+1));
        }
        else if(index==mod*mod-mod){//alt sol kose
            komsuListesi.add(index-(mod-1));
            komsuListesi.add(index-mod);
            komsuListesi.add(index+1);
        }
        else{//ortadakiler
            komsuListesi.add(index-1);
            komsuListesi.add(index-(mod-1));
            komsuListesi.add(index-mod);
            komsuListesi.add(index-(mod+1));
            komsuListesi.add(index+1);
            komsuListesi.add(mod-1+index);
            komsuListesi.add(mod+index);
            komsuListesi.add(index+(mod+1));
        }
        return komsuListesi;
    }

    public void setBoard(String[] b) {
        board.add(0, "-");

    }





    /**
     * Sizes the square board to fit: in portrait it spans the width minus padding, otherwise the
     * height minus padding and the timer strip. On a 1080 x 1920 screen with paddingSize 20,
     * gridsize is 1040 and each cell is 260 pixels.
     */
    private void setDimensions(int w, int h) {
        this.width = w;
        this.height = h;
        // figure out the total size available for the puzzle
        if (this.width < this.height) {
            gridsize=this.width - paddingSize * 2;
        } else { // screen not wide enough, must allow space for score.
            // can't draw over the timer area, so factor it in to gridsize
            gridsize = height - paddingSize * 2 - timerHeight;
        }

        boxsize = gridsize / (float) boardWidth;
        // in the FingerTracker, rows scale like columns: the timer strip lies above the board,
        // outside the cells
        if (mFingerTracker != null) {
            mFingerTracker.boundBoard(gridsize + paddingSize, gridsize + paddingSize);
        }
    }


    /**
     * Finds the translation by position. The index of the lowercased Spanish word in themeWords is
     * used as an index into cevapListesi, so cevapListesi must have been filled from themeWords in
     * the same order. A word that is not found gives index -1, and get(-1) throws
     * IndexOutOfBoundsException.
     */
    private String getCevap(String s) {
        Log.i(" getcevap-0 ", "soru: " + s);
        s=(this.upperEsSet(s,1));
        Log.i(" getcevap-1 ", "soru: " + s);

        // Rebuilt on every call from lowercased, article-free forms, so both sides of indexOf are
        // normalised the same way.
        List<String> ispanyolcaListe=new ArrayList<String>();
        for (Wordy word : themeWords) {
            ispanyolcaListe.add(upperEsSet(word.getSpain(),1));

        }

        int index=ispanyolcaListe.indexOf(s);
        cevap=cevapListesi.get(index);
        // The translation comes back uppercased, without its first word when it contains a space:
        // "the house" becomes "HOUSE".
        cevap=upperEsSet(cevap,0);

        return cevap;
    }

    /**
     * Draws the board square with its top at paddingSize + timerHeight, then yellow backgrounds
     * for highlighted cells, the grid lines, and each letter with its cell index in the corner.
     */
    private void drawBoard(Canvas canvas) {
        // draw the puzzle background ( a white rectangle ).
        p.setARGB(255, 255, 255, 255);
        int right=paddingSize + gridsize;
        int bottom=timerHeight + paddingSize + gridsize;
        float top=paddingSize + timerHeight;
        canvas.drawRect(paddingSize, top, right,bottom, p);

        // draw the highlight for the letters
        p.setARGB(255, 255, 255, 0);

        for (int i = 0; i < boardWidth * boardWidth; ++i) {
            if (!highlighted.contains(i)) continue;
            int x = i % boardWidth;
            int y = i / boardWidth;
            canvas.drawRect(paddingSize + x*boxsize, top + y * boxsize,
                    paddingSize + (x + 1) * boxsize, top + (y + 1) * boxsize,
                    p);
        }
        // grid lines
        p.setARGB(255, 0, 0, 0);
        // With paddingSize 20, gridsize 400 and boxsize 100, the lines fall at 20, 120, ..., 420:
        // five lines each way for four cells.
        for (float i = paddingSize; i <= paddingSize + gridsize; i += boxsize) {
            canvas.drawLine(i,top ,i ,gridsize+ top ,p );
        }
        for (float i = top; i <= top + gridsize; i += boxsize) {
            canvas.drawLine(paddingSize , i,gridsize +paddingSize,i,  p);
        }

        // the letters with size adapted to boxsize

        // set standard dimensions to see how big the text would be
        p.setARGB(255, 0, 0, 0);//harflerin rengi

        p.setTypeface(Typeface.MONOSPACE);
        float textSize = 0.8F*boxsize;
        p.setTextSize(textSize);
        // Measures "A" at the letter size. exactCenterY is negative because glyph bounds lie above
        // the baseline, so subtracting it lowers the baseline by half the glyph height and centres
        // letters vertically in their cells.
        p.getTextBounds("A",0,1,textBounds);
        float shift = textBounds.exactCenterY();
        for (int x = 0; x < boardWidth; ++x) {
            for (int y = 0; y < boardWidth; ++y) {
                // letter centered in its cell
                String letter = elementAt(x, y);
                p.setTextSize(textSize);
                p.setTextAlign(Paint.Align.CENTER);

                canvas.drawText(letter, paddingSize + x * boxsize + boxsize / 2.0f,
                        top + y * boxsize + boxsize / 2.0f - shift,
                        p);
                // The row-major index, drawn at a quarter of the letter size and right-aligned
                // inside the lower right corner of the cell.
                String index = String.valueOf(x + y * boardWidth);

                // cell index in the lower right corner
                p.setTextSize(textSize / 4.0f);
                p.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(index,  paddingSize + (x + 1) * boxsize - 4, top + (y + 1) * boxsize - 6, p);
            }
        }
    }



    /**
     * Puts the score panel to the right of the board: with width 1920, paddingSize 20 and gridsize
     * 900, the panel starts at 940 and its centre cx is 940 + (1920 - 20 - 940) / 2 = 1420. The
     * word list starts below the timer and count text.
     */
    private void drawScoreLandscape(Canvas canvas) {
        int top = timerHeight + paddingSize;
        int bottom = height - 2 * paddingSize + top;
        int left = gridsize + 2 * paddingSize;
        int cx = left + (width-paddingSize-left)/2;
        // show the score (max score)
        int topText = drawWordCountAndTimer(canvas, cx, top, bottom/2-paddingSize);
        drawWordList(canvas, cx, topText+ paddingSize, bottom);
    }

    /**
     * Puts two columns below the board: with width 1080 and paddingSize 20, w is 1040, the timer
     * and count column is centred at 280 and the word list at 800.
     */
    private void drawScorePortrait(Canvas canvas) {
        int top = paddingSize*2 + gridsize+timerHeight;
        int bottom = height - paddingSize;
        int w = width - 2 * paddingSize;       // width available for the two score columns
        int left = paddingSize;
        int cx = left + w / 4;                              // horizontal center of left column
        // show the score (max score)
        drawWordCountAndTimer(canvas, cx, top, bottom);

        // show the word list right next
        cx = left + w * 3 / 4;
        drawWordList(canvas, cx, top, bottom);
    }

    /**
     * The timer is drawn first and the count lines start one padding below its last baseline; the
     * returned value is the count's last baseline.
     */
    private int drawWordCountAndTimer(Canvas canvas, int cx, int top, int bottom) {
        top = drawTextTimer(canvas, cx, top) + paddingSize;
        return drawWordCount(canvas, cx, top, bottom);
    }

    /**
     * Shows the trace in progress in blue at normal size, then the history newest first at small
     * size, stopping once the baseline reaches bottom. A "+CASA" entry shows in black as "CASA
     * 40", a repeat shows in yellow with 0, and a miss "-CASA" shows in blue as "CASA  -20".
     */
    private void drawWordList(Canvas canvas, int cx, int top, int bottom) {
        int lineSpacing = textSizeNormal;
        int y = top + lineSpacing;
        p.setTextSize(textSizeNormal);
        p.setColor(Color.BLUE);
        p.setTypeface(Typeface.SANS_SERIF);
        // Read once into a local, so the null check and the draw use the same value.
        String currentW=this.currentWord;
        if(currentW != null){
            canvas.drawText(currentW.toUpperCase(), cx, y, p);
        }
        ListIterator<String> e = listIterator();
        p.setTextSize(textSizeSmall);
        y += textSizeSmall;
        while (e.hasNext() && y < bottom) {
            String word = e.next();
            if (word.startsWith("+")) {
                word = word.substring(1);
                word =  word+ "  "+getWordScore(0,word);
                p.setColor(Color.BLACK);
            } else if (word.startsWith("*")) {
                word = word.substring(1)+ "  0";
                p.setColor(Color.CYAN);
                p.setColor(Color.YELLOW);
            } else if (word.startsWith("-")) {
                word = word.substring(1);
                word =  word+ "  -"+getWordScore(1,word);
                p.setColor(Color.BLUE);
            }
            canvas.drawText(word.toUpperCase(), cx, y, p);
            y += textSizeSmall;
        }
    }


    // returns the height of the time used
    private int drawTextTimer(Canvas canvas, int cx, int y) {
        // stamp out the time on screen
        int lineSpacing = textSizeNormal;
        // Draws cevap on the first line and the time on the next, and returns the time's baseline.
        p.setTypeface(Typeface.SANS_SERIF);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(textSizeNormal);
        y += lineSpacing;
        p.setColor(Color.BLUE);
        canvas.drawText(cevap, cx, y, p);
        // The time turns red below 1000, yellow below 3000 and stays black otherwise.
        if (timeRemaining < 1000) {
            p.setARGB(255, 255, 0, 0);
        } else if (timeRemaining < 3000) {
            p.setARGB(255, 255, 255, 0);
        } else {
            p.setARGB(255, 0, 0, 0);
        }
        // Formats the value as its quotient and remainder by 60, with the remainder padded to two
        // digits: timeRemaining 125 shows "2:05".
        int seconds = timeRemaining / 60;
        int tenths = timeRemaining % 60;
        time = seconds + ":" + (tenths < 10 ? "0" : "") + tenths;
        y += lineSpacing;
        canvas.drawText(time, cx, y, p);
        return y;
    }

    /**
     * One Paint is shared by every draw method, and each sets the size, colour and typeface it
     * needs. drawBoard leaves right alignment; drawTextTimer, which runs first in both score
     * layouts, restores centre alignment before any other panel text is drawn.
     */
    private final Paint p;
    private final Rect textBounds=new Rect();

    /**
     * Row-major lookup; x and y must each be 0 to 3.
     */
    public String elementAt(int x, int y) {
        return board.get(x+boardWidth*y);
    }

}
