/*
 * Checks user text against banned words and can mask those words with asterisks. The word list is
 * the union of lines from a bundled asset file and a server list that saveThesaurus caches as JSON
 * in SharedPreferences under "wordNames". The "updateTimestamp" key stored next to it lets
 * saveThesaurus skip rewriting an unchanged list. Matching is plain substring search, so a word
 * counts even inside longer words.
 */
package com.evdavo.whitepeachplanet.utils

import android.content.Context
import com.evdavo.whitepeachplanet.model.entity.FindThesaurus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import evdavo.taobaibai.net.utils.sp.SharedPreferencesUtil

object SensitiveUtil {
    /**
     * openNetApi decides only whether the asset file is read; the cached list is used either way.
     */
    fun checkTextIsOK(context: Context, text: String, openNetApi:Boolean=true): Boolean {
        val wordList = if (openNetApi) {
            readLinesFromAssets(context, "sensitive_words_lines.txt")
        } else {
            emptyList()
        }
        val wordNames = SharedPreferencesUtil.getInstance().getString("wordNames", "")
        // When nothing has been cached the list is empty, so the check uses only the asset words.
        val oldList: List<String>? = if (wordNames.isNullOrEmpty()) {
            emptyList()
        } else {
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson(wordNames, type)
        }
        val mList = wordList + oldList!!
        // Duplicates between the two sources are removed before matching.
        return isTextClean(text, mList.distinct())
    }

    fun isTextClean(input: String, bannedWords: List<String>): Boolean { // 检查输入文本中是否有任何违规词汇
        // Returns true only when no word is a substring of the input; an empty list always passes.
        return bannedWords.none { word -> input.contains(word) }
    }


    fun readLinesFromAssets(context: Context, fileName: String): List<String> {
        return context.assets.open(fileName).bufferedReader().use { reader ->
            reader.readLines()
        }
    }

    /**
     * 将文本中的敏感词替换为 *
     */
    fun filterSensitiveWords(text: String, sensitiveWords: List<String>): String {
        var mText = text
        // Words are replaced in list order, so overlaps matter: for "abc" with words ["ab","bc"],
        // "ab" turns the text into "**c" and "bc" no longer matches.
        for (word in sensitiveWords) {
            if (mText.contains(word)) {
                mText = mText.replace(word, "*".repeat(word.length))
            }
        }
        return mText
    }

    fun saveThesaurus(it: FindThesaurus) {
        val instance = SharedPreferencesUtil.getInstance()
        val lastUpdate = getUpdateTimestamp()
        // A stored timestamp of 0 means nothing was saved yet, so it never counts as up to date.
        if (lastUpdate != 0L && lastUpdate == it.updateTimestamp) {
            return
        }
        // The timestamp is stored even when wordNames is null, and the previously cached list is
        // kept.
        instance.putLong("updateTimestamp", it.updateTimestamp)
        if (it.wordNames != null) {
            val json = Gson().toJson(it.wordNames)
            instance.putString("wordNames", json)
        }
    }

     fun getUpdateTimestamp(): Long {
        return SharedPreferencesUtil.getInstance().getLong("updateTimestamp", 0L)
    }

}
