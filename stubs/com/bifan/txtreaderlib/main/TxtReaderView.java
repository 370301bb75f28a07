// Stand-in for the outside TXT reader library (not served): a small real text reader. It shows one
// page of the text at a time, finds chapters by their headings, reports progress and jumps.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ICenterAreaClickListener;
import com.bifan.txtreaderlib.interfaces.ILoadListener;
import com.bifan.txtreaderlib.interfaces.IPageChangeListener;
import com.bifan.txtreaderlib.interfaces.ISliderListener;
import com.bifan.txtreaderlib.interfaces.ITextSelectListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TxtReaderView extends TextView {
    public static final int PAGE_CHARS = 500;
    private static final Pattern HEADING =
            Pattern.compile("^\\s*(第[0-9零一二三四五六七八九十百千]+[章节回卷].*|Chapter \\d+.*)$", Pattern.MULTILINE);

    /** One chapter: its index, the offset where it starts and its title. */
    public static final class Chapter {
        private final int index;
        private final int start;
        private final String title;

        Chapter(int index, int start, String title) {
            this.index = index;
            this.start = start;
            this.title = title;
        }

        public int getIndex() {
            return index;
        }

        public int getStartIndex() {
            return start;
        }

        public String getTitle() {
            return title;
        }
    }

    /** What the reader knows of the loaded book: its file's name. */
    public static final class TxtReaderContext {
        private final TxtFileMsg fileMsg = new TxtFileMsg();

        public TxtFileMsg getFileMsg() {
            return fileMsg;
        }
    }

    public static final class TxtFileMsg {
        public String FileName = "";
    }

    private final TxtReaderContext readerContext = new TxtReaderContext();
    private final List<Chapter> chapters = new ArrayList<>();
    private String content = "";
    private int position;
    /** The selected text while a selection shows, else null. */
    private String selection;
    private ICenterAreaClickListener gestureListener;
    private IPageChangeListener progressListener;
    private ISliderListener sliderListener;
    private ITextSelectListener selectListener;

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnLongClickListener(v -> select());
    }

    public void setListeners(ICenterAreaClickListener gesture, IPageChangeListener progress, ISliderListener slider,
                             ITextSelectListener select) {
        gestureListener = gesture;
        progressListener = progress;
        sliderListener = slider;
        selectListener = select;
    }

    public TxtReaderContext getTxtReaderContext() {
        return readerContext;
    }

    /** Reads a TXT file; the book's name is the file's name without its extension. */
    public void loadTxtFile(String path, ILoadListener listener) {
        try {
            File file = new File(String.valueOf(path));
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            load(text, dot > 0 ? name.substring(0, dot) : name);
            listener.onSuccess();
        } catch (IOException e) {
            listener.onFail(new TxtMsg("cannot read " + path));
        }
    }

    public void loadText(String text, ILoadListener listener) {
        load(text, "");
        listener.onSuccess();
    }

    private void load(String text, String name) {
        content = text;
        readerContext.fileMsg.FileName = name;
        chapters.clear();
        Matcher m = HEADING.matcher(text);
        while (m.find()) {
            chapters.add(new Chapter(chapters.size(), m.start(1), m.group(1).trim()));
        }
        show(0);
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
    public Chapter getChapterFromProgress(int progress) {
        return chapterAt(offsetOf(progress));
    }

    /** Jumps to a progress of 0 to 100. */
    public void loadFromProgress(int progress) {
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
            progressListener.onCurrentPage(content.isEmpty() ? 0f : (float) position / content.length());
        }
    }

    private boolean select() {
        String page = getText().toString().trim();
        if (page.isEmpty() || sliderListener == null) return false;
        int end = page.indexOf('\n');
        selection = end > 0 ? page.substring(0, end) : page;
        sliderListener.onShowSlider(selection);
        return true;
    }

    /** The middle third of the page is the menu area; the sides turn the page back or on. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event.getAction() != MotionEvent.ACTION_UP || gestureListener == null) return true;
        if (selection != null) {
            String selected = selection;
            selection = null;
            sliderListener.onReleaseSlider();
            if (selectListener != null) selectListener.onTextSelected(selected);
            return true;
        }
        float x = event.getX();
        int width = getWidth();
        if (width == 0 || (x > width / 3f && x < width * 2 / 3f)) {
            gestureListener.onCenterClick(x);
        } else if (!gestureListener.onOutSideCenterClick(x)) {
            turnPage(x >= width * 2 / 3f);
        }
        return true;
    }

    /** Turns a page, unless this is the first page and it turns back, or the last and it turns on. */
    public void turnPage(boolean forward) {
        if (forward ? position + PAGE_CHARS < content.length() : position > 0) {
            show(position + (forward ? PAGE_CHARS : -PAGE_CHARS));
        }
    }
}
