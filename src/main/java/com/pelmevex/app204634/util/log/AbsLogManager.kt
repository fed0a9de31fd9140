/*
 * Appends text entries to one log file per day in a directory chosen by a subclass. logWithTag
 * builds the entry, optionally inside a tagged box, then on an IO coroutine asks getLogFilePath
 * for the day's file and appends to it. getLogFilePath creates the directory and the day's file
 * when needed, writes a header of device and build details into a new file, and then deletes older
 * files with the same prefix.
 */
package com.pelmevex.app204634.util.log

import android.text.TextUtils
import com.pelmevex.app204634.MyApplication
import com.pelmevex.app204634.R
import com.cyrofen.base.util.UmengUtils
import com.miterix.utilslibrary.DensityUtil
import com.miterix.utilslibrary.ResourceUtils
import com.pelmevex.app204634.util.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

abstract class AbsLogManager {

    fun getLogFilePath(): String {
        val dir = File(getLogDir())
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val date = Date()
        // With the chat prefix the name is chat-yyyy-MM-dd.txt, so every write on the same day
        // reaches the same file.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val fileName = "${getLogPrefix()}-${sdf.format(date)}.txt"
        val logFile = File(dir, fileName)
        if (logFile.exists()) {
            return logFile.absolutePath
        } else {
            try {
                // If creation throws, the outer catch returns an empty path.
                logFile.createNewFile()
                val baseInfo = StringBuilder().apply {
                    append("====================================基础配置====================================\n")
                    append("创建时间    ${sdf.format(Date())}\n")
                    append("设备信息    ${DensityUtil.getPhoneModel()} ${DensityUtil.getSystemVersion()}\n")
                    append("UmengDeviceToken    ${UmengUtils.getDeviceToken()}\n")
                    append("UmengID    ${MyApplication.getUmid()}\n")
                    append("App内部版本号    ${ResourceUtils.getString(R.string.inner_version)}\n")
                    append("App版本号    ${ResourceUtils.getString(R.string.versionName)}\n")
                    append("App打包分支    ${ResourceUtils.getString(R.string.branch)}\n")
                    append("App打包CommitId    ${ResourceUtils.getString(R.string.commtid)}\n")
                    append("====================================基础配置====================================\n\n")
                }
                // the file exists now, so this returns its path
                val path = getLogFilePath()
                var fos: FileOutputStream? = null
                try {
                    // Not opened in append mode, so the header starts the new file and later
                    // entries from logWithTag follow it.
                    fos = FileOutputStream(path, false)
                    fos.write(baseInfo.toString().toByteArray())
                    fos.write("\r\n".toByteArray())
                } catch (e: IOException) {
                    e.printStackTrace()
                } finally {
                    try {
                        fos?.flush()
                        fos?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                return ""
            }
            // Matches every file whose name starts with the prefix, including the one just
            // created.
            val listFiles = dir.listFiles { pathname ->
                pathname?.name?.startsWith(getLogPrefix())!!
            }
            // newest first
            listFiles.sortWith { a, b ->
                if (b.lastModified() - a.lastModified() > 0L) {
                    1
                } else if (b.lastModified() - a.lastModified() > 0L) {
                    0
                } else {
                    -1
                }
            }
            // keep only the 30 newest log files
            for (index in listFiles.indices) {
                // Indexes 0 to 29 are kept, so with 32 matching files the two at indexes 30 and 31
                // are deleted.
                if (index >= 30) {
                    val file = listFiles[index]
                    file.delete()
                }
            }
            // Pruning runs only when a day's file is first created, not on every write.
            return logFile.absolutePath
        }
    }

    /**
     * An untagged entry is the raw text followed by CRLF.
     */
    fun log(text: String) {
        logWithTag(text, "")
    }

    fun logWithTag(text: String, tag: String) {
        val finalTextBuilder = StringBuilder().apply {
            // A tagged entry gets a top border of 30 "──" pairs on each side of the tag, a time
            // line, the text, and a bottom border of tag.length + 59 pairs.
            if (!TextUtils.isEmpty(tag)) {
                append("┌")
                for (i in 1 until 31) { append("──") }
                append(tag)
                for (i in 1 until 31) { append("──") }
                append("\n")
                append("| 时间：${DateUtil.getCurrentTime()}\n")
                // Each newline in the text gets a "| " prefix so that every line stays inside the
                // box.
                append("| ${text.replace("\n", "\n| ")}")
                append("\n└")
                for (i in 1..(tag.length + 59)) { append("──") }
            } else {
                append(text)
            }
        }
        // The entry is formatted on the caller's thread, and only path lookup and writing run in
        // the coroutine.
        GlobalScope.launch(Dispatchers.IO) {
            // The path is looked up per write, so an entry goes into the file for the day it is
            // written. An empty path makes the open below fail, and that failure is caught.
            val path = getLogFilePath()
            var fos: FileOutputStream? = null
            try {
                // Append mode keeps the header and earlier entries.
                fos = FileOutputStream(path, true)
                fos.write(finalTextBuilder.toString().toByteArray())
                fos.write("\r\n".toByteArray())
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.flush()
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The directory that holds the log files; getLogFilePath creates it if it is missing.
     */
    abstract fun getLogDir(): String

    /**
     * Used both to name each day's file and to choose which files are pruned.
     */
    abstract fun getLogPrefix(): String

    abstract fun getLogLimit(): Int
}
