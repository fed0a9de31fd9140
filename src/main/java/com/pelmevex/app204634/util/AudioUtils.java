/*
 * Builds SongEntity records in one of two ways: by scanning the external MediaStore audio table
 * for MP3 and WMA files, or by reading the tags of a single URI with MediaMetadataRetriever.
 * getAllSongs reads cursor columns by their position in audioInfoKeys, so that array's order and
 * the indexes used must change together.
 */
package com.pelmevex.app204634.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.miterix.dbhelper.model.SongEntity;

import java.net.URISyntaxException;
import java.util.ArrayList;

public class AudioUtils {
    /**
     * Query projection, read by index: 1 display name, 2 title, 3 duration, 4 artist, 5 album, 6
     * year, 7 MIME type, 9 data path.
     */
    private static String[] audioInfoKeys={
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.ALBUM,
            MediaStore.Audio.Media.YEAR,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.SIZE,
            MediaStore.Audio.Media.DATA,

    };
    public static ArrayList<SongEntity> getAllSongs(Context context) throws URISyntaxException {
        ContentResolver mContentResolver = context.getContentResolver();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;//获取外部内容的uri
        // Only rows whose MIME type is audio/mpeg or audio/x-ms-wma are returned, in the
        // provider's default order, since no sort order is given.
        Cursor cursor = mContentResolver.query(uri, audioInfoKeys, MediaStore.Audio.Media.MIME_TYPE + "=?" + " or " + MediaStore.Audio.Media.MIME_TYPE + "=?", new String[]{"audio/mpeg", "audio/x-ms-wma"}, null);
        ArrayList<SongEntity> songs = new ArrayList<>() ;
        // An empty result returns an empty list; the cursor is closed after the loop in either
        // case.
        if(cursor.moveToFirst()){
            do {
                SongEntity songModel=new SongEntity();
                songModel.setFileName(cursor.getString(1));
                songModel.setTitle(cursor.getString(2));
                // Duration is read as an int and kept as its decimal text, so 215000 becomes
                // "215000".
                songModel.setDuration(""+cursor.getInt(3));
                songModel.setSinger(cursor.getString(4));
                songModel.setAlbum(cursor.getString(5));
                // A null year is replaced by the fixed text "未知".
                if(cursor.getString(6)!=null){
                    songModel.setYear(cursor.getString(6));
                }else{
                    songModel.setYear("未知");
                }
                // The MIME type is trimmed, then mapped to mp3 or wma; if neither matches, type
                // stays unset.
                if("audio/mpeg".equals(cursor.getString(7).trim())){
                    songModel.setType("mp3");
                }else if("audio/x-ms-wma".equals(cursor.getString(7).trim())){
                    songModel.setType("wma");
                }
                if(cursor.getString(9)!=null) {
                    songModel.setFilePath(cursor.getString(9));
                }
                songs.add(songModel);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return songs;

    }

    /**
     * Reads the title, duration, artist, album, year and genre tags directly from the media at
     * uri; any tag that is absent comes back null. Here the genre tag goes into the type field,
     * whereas getAllSongs stores mp3 or wma there. The file path is resolved by Uri2PathUtils.
     */
    public static SongEntity getSongFromUri(Context context,Uri uri) throws URISyntaxException {
        SongEntity songModel=new SongEntity();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(context,uri);
        songModel.setTitle(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE));
        songModel.setDuration(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        songModel.setSinger(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST));
        songModel.setAlbum(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM));
        songModel.setYear(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_YEAR));
        songModel.setType(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE));
        songModel.setFilePath(com.miterix.utilslibrary.uri.Uri2PathUtils.getRealPathFromURI(context,uri));

        return songModel;
    }

}
