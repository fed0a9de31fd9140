/*
 * Builds SongEntity records for audio files, either in bulk from the device's external MediaStore
 * audio table or for a single Uri from the file's embedded metadata. The bulk query reads columns
 * by position, so it depends on the column order of the shared projection array.
 */
package com.pelmevex.app204634.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.miterix.dbhelper.model.SongEntity;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class LocalSongReader {

    /**
     * Column order here fixes the indexes read in querySongs: 1 is the file name, 6 the year, 7
     * the MIME type and 9 the data path; reordering entries silently mixes up fields.
     */
    public static String[] SONG_PROJECTION = new String[]{
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA
    };

    public static ArrayList<SongEntity> querySongs(Context context) throws URISyntaxException {

        // Only rows whose MIME type is exactly audio/mpeg or audio/x-ms-wma are returned, in the
        // provider's default sort order.
        Cursor phoneCursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                SONG_PROJECTION,
                MediaStore.Audio.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Audio.Media.MIME_TYPE + "=?",
                new String[]{"audio/mpeg", "audio/x-ms-wma"}, null);

        ArrayList<SongEntity> songs = new ArrayList<>();
        /* 将游标移动到开头 ,这个方法返回一个布尔值,如果游标指向第一条记录返回true,如果游标是空的返回false */
        if (phoneCursor.moveToFirst()) {
            do {
                SongEntity cd = new SongEntity();
                /** 往SongEntity对象中属性赋值 */
                cd.setFileName(phoneCursor.getString(1));
                /*音频的标题*/
                cd.setTitle(phoneCursor.getString(2));
                // Duration is read as an int and stored as text, so 215000 becomes "215000".
                cd.setDuration((phoneCursor.getInt(3)) + "");
                cd.setSinger(phoneCursor.getString(4));
                cd.setAlbum(phoneCursor.getString(5));
                /*加载时Year可能为空*/
                if (phoneCursor.getString(6) != null) {
                    cd.setYear(phoneCursor.getString(6));
                } else {
                    cd.setYear("未知");
                }
                /*可能出现空指针*/
                if ("audio/mpeg".equals(phoneCursor.getString(7).trim())) {
                    cd.setType("mp3");
                } else if ("audio/x-ms-wma".equals(phoneCursor.getString(7)
                        .trim())) {
                    cd.setType("wma");
                }
                // A null path leaves the entity's file path at its default.
                if (phoneCursor.getString(9) != null) {
                    cd.setFilePath(phoneCursor.getString(9));
                }
                songs.add(cd);
            } while (phoneCursor.moveToNext());
        }
        phoneCursor.close();
        return songs;
    }

    public static SongEntity readSongFromUri(Context context, Uri uri) throws URISyntaxException {
        SongEntity cd = new SongEntity();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // Metadata keys absent from the file come back as null and are stored as null.
        retriever.setDataSource(context, uri);
        cd.setTitle(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        cd.setDuration(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        cd.setSinger(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        cd.setAlbum(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        cd.setYear(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
        // Unlike querySongs, the type field here receives the genre tag rather than a format name
        // such as mp3.
        cd.setType(retriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        // The file path comes from UriPathUtils rather than from the retriever.
        cd.setFilePath(UriPathUtils.getPath(context, uri));
        return cd;
    }

}
