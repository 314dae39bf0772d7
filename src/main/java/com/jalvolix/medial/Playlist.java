package com.jalvolix.medial;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放列表：音频地址和当前选中的下标（-1 为未选中）。上一首/下一首在两端循环。
 */
public class Playlist {

    public List<String> playlist = new ArrayList<>();

    public int selected = -1;

    public void addPlaylistEntry(String entry) {
        playlist.add(entry);
    }

    /**
     * Selects index when it is inside the list; otherwise the selection stays.
     */
    public void select(int index) {
        if (index >= 0 && index < playlist.size()) {
            selected = index;
        }
    }

    public void selectNext() {
        if (!playlist.isEmpty()) {
            selected = (selected + 1) % playlist.size();
        }
    }

    public void selectPrev() {
        if (!playlist.isEmpty()) {
            selected--;
            if (selected < 0) {
                selected = playlist.size() - 1;
            }
        }
    }

    /**
     * -1 for an empty list. With entries but nothing (or an index past the end) selected, the
     * first entry becomes selected.
     */
    public int getSelectedIndex() {
        if (playlist.isEmpty()) {
            selected = -1;
        } else if (selected < 0 || selected >= playlist.size()) {
            selected = 0;
        }
        return selected;
    }

    /**
     * 当前选中的地址，列表为空时为 null
     */
    public String getMusic() {
        int index = getSelectedIndex();
        return index == -1 ? null : playlist.get(index);
    }
}
