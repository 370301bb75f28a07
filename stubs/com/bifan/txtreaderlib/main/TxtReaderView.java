// Stand-in for the outside TXT reader library (not served): a small real text reader. It shows one
// page of the text at a time, finds chapters by their headings, reports progress and jumps.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l.e.a.a.i_2;
import l.e.a.b.a;
import l.e.a.b.d_2;
import l.e.a.b.h_2;

public class TxtReaderView extends TextView {
    public static final int PAGE_CHARS = 500;
    private static final Pattern HEADING =
            Pattern.compile("^\\s*(第[0-9零一二三四五六七八九十百千]+[章节回卷].*|Chapter \\d+.*)$", Pattern.MULTILINE);

    /** One chapter: a() its index, b() the offset where it starts. */
    public static final class Chapter {
        private final int index;
        private final int start;
        private final String title;

        Chapter(int index, int start, String title) {
            this.index = index;
            this.start = start;
            this.title = title;
        }

        public int a() {
            return index;
        }

        public int b() {
            return start;
        }

        public String getTitle() {
            return title;
        }
    }

    /** What the reader knows of the loaded book: d.b is its name. */
    public static final class TxtReaderContext {
        public BookInfo d = new BookInfo();
    }

    public static final class BookInfo {
        public String b = "";
    }

    private final TxtReaderContext readerContext = new TxtReaderContext();
    private final List<Chapter> chapters = new ArrayList<>();
    private String content = "";
    private int position;
    private i_2 state = i_2.LOADING;
    private boolean selecting;
    private a gestureListener;
    private d_2 progressListener;
    private h_2 selectListener;
    private l.e.a.b.i_2 eventListener;

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> select());
    }

    public void setListeners(a gesture, d_2 progress, h_2 select, l.e.a.b.i_2 events) {
        gestureListener = gesture;
        progressListener = progress;
        selectListener = select;
        eventListener = events;
    }

    public TxtReaderContext getTxtReaderContext() {
        return readerContext;
    }

    public void load(String text, String name) {
        content = text;
        readerContext.d.b = name;
        chapters.clear();
        Matcher m = HEADING.matcher(text);
        while (m.find()) {
            chapters.add(new Chapter(chapters.size(), m.start(1), m.group(1).trim()));
        }
        setState(i_2.LOADED);
        show(0);
    }

    public void fail() {
        setState(i_2.FAILED);
    }

    private void setState(i_2 next) {
        i_2 from = state;
        state = next;
        if (eventListener != null) eventListener.c(from, next);
    }

    public List<Chapter> getChapters() {
        return chapters;
    }

    public int getTextLength() {
        return content.length();
    }

    /** The chapter that holds the first character on the page, or null before the first heading. */
    public Chapter getCurrentChapter() {
        return chapterAt(position);
    }

    /** The chapter at a progress of 0 to 100. */
    public Chapter E(int progress) {
        return chapterAt(offsetOf(progress));
    }

    /** Jumps to a progress of 0 to 100. */
    public void H(int progress) {
        show(offsetOf(progress));
    }

    private int offsetOf(int progress) {
        return (int) ((long) content.length() * Math.max(0, Math.min(100, progress)) / 100);
    }

    private Chapter chapterAt(int offset) {
        Chapter found = null;
        for (Chapter chapter : chapters) {
            if (chapter.start <= offset) found = chapter;
        }
        return found;
    }

    public void show(int offset) {
        position = Math.max(0, Math.min(offset, Math.max(0, content.length() - 1)));
        setText(content.substring(Math.min(position, content.length()), Math.min(content.length(), position + PAGE_CHARS)));
        if (progressListener != null) {
            progressListener.a(content.isEmpty() ? 0f : (float) position / content.length());
        }
    }

    private boolean select() {
        String page = getText().toString().trim();
        if (page.isEmpty() || selectListener == null) return false;
        selecting = true;
        int end = page.indexOf('\n');
        selectListener.b(end > 0 ? page.substring(0, end) : page);
        return true;
    }

    /** The middle third of the page is the menu area; the sides turn the page back or on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() != MotionEvent.ACTION_UP || gestureListener == null) return true;
        if (selecting) {
            selecting = false;
            selectListener.a();
            return true;
        }
        float x = event.getX();
        int width = getWidth();
        if (width == 0 || (x > width / 3f && x < width * 2 / 3f)) {
            gestureListener.a(x);
        } else if (!gestureListener.b(x)) {
            turnPage(x >= width * 2 / 3f);
        }
        return true;
    }

    public void turnPage(boolean forward) {
        if (!forward && position == 0) {
            if (eventListener != null) eventListener.a("已经是第一页");
        } else if (forward && position + PAGE_CHARS >= content.length()) {
            if (eventListener != null) eventListener.b("已经是最后一页");
        } else {
            show(position + (forward ? PAGE_CHARS : -PAGE_CHARS));
        }
    }
}
