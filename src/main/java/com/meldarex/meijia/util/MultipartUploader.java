/*
 * Builds a multipart/form-data POST from text fields and files, sends it on a new
 * DefaultHttpClient, and returns the response body as one string. Each method follows the same
 * pipeline. Non-blank map values become UTF-8 text parts, and then method-specific file or text
 * parts are added. The request runs with a 20-second connection timeout, and a 200 response is
 * read line by line into the result. Connection-refused and timeout failures come back as fixed
 * Chinese message strings rather than exceptions, other I/O errors are rethrown, and any non-200
 * status gives an empty string. The methods share no state and block until the reply has been
 * read.
 */
package com.meldarex.meijia.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 实现多部件，文件以及表单键值对的上传
 *
 */
public class MultipartUploader {


    /**
     * @param url 上传路径
     * @param map 上传参数
     * @param file 上传文件
     * @param filefield 文件字段名
     * @throws Exception 向服务器端发送文件以及参数
     */
    public static String postFile(String url, Map<String, String> map, File file, String filefield) throws Exception {
        // The URL is logged at warn level before the body is built, so it shows up in the log even
        // if a later step throws.
        Log.w("url", "" + url);
        // 声明post请求对象
        HttpPost post = new HttpPost(url);
        org.apache.http.entity.mime.MultipartEntity params = new org.apache.http.entity.mime.MultipartEntity();
        // Entries whose value is null, empty or only whitespace are skipped. For example,
        // {"name":"  ", "id":"7"} sends only the id part, and a null or empty map adds no parts at
        // all.
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().trim().length()>0) {
                    Log.e("Key","" + entry.getKey());
                    Log.e("Value","" + entry.getValue());
                    // Each kept value becomes a text part named by its map key and encoded as
                    // UTF-8, so non-ASCII text arrives intact.
                    params.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(String.valueOf(entry.getValue()), Charset.forName("UTF-8")));
                }
            }
        }

        // The file part is added only when the file is non-null and exists on disk. A missing file
        // still sends the text fields and raises no error.
        if (file != null && file.exists()) {
            params.addPart(filefield, new org.apache.http.entity.mime.content.FileBody(file));
        }
        post.setEntity(params);
        HttpClient client = new DefaultHttpClient();
        // The raw key "http.connection.timeout" is the same parameter as
        // CoreConnectionPNames.CONNECTION_TIMEOUT. Its 20000 ms bounds only connection setup, not
        // the time spent reading the reply.
        client.getParams().setParameter("http.connection.timeout", 20000);
        HttpResponse response = null;
        try {
            response = client.execute(post);
        } catch (IOException e) {
            // Failures are sorted by a substring of the exception message. A message containing
            // "refused" maps to the server-error text and one containing "timed" maps to the
            // timeout text. Anything else, including a null message, is rethrown to the caller.
            String msg = e.getMessage();
            if (msg != null && msg.contains("refused")) {
                return "服务器异常";
            }
            if (msg != null && msg.contains("timed")) {
                return "请求超时";
            }
            throw e;
        }
        // Only status 200 reads the body. Any other status, or a 200 with no entity, returns an
        // empty string.
        int satus = response.getStatusLine().getStatusCode();
        StringBuffer sb = new StringBuffer();
        if (satus == HttpStatus.SC_OK) {
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                // The body is decoded as UTF-8 and its lines are appended without separators, so
                // reply lines "ab" and "cd" come back as "abcd".
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        is, "utf-8"));
                String str = null;
                try {
                    while ((str = br.readLine()) != null)
                        sb.append(str);
                } finally {
                    // The finally block aborts the request to release its connection and closes
                    // the reader, even if reading throws partway through.
                    post.abort();
                    br.close();
                }
            }
        }
        // This abort also covers the non-200 and no-entity paths, which never entered the finally
        // block above.
        post.abort();
        Log.e("sb", "" + sb.toString());
        return sb.toString();
    }

    /**
     * Sends the non-blank map values, each file as pic1..picN in list order, and four UTF-8 text
     * parts: siteID, community, mianji and remarks. Files are added without an existence check,
     * and the list must not be null because size() is called on it directly. Failure and response
     * handling match postFile.
     */
    public static String postFilesWithInfo(String url, Map<String, String> map, List<File> files,String siteID,String community,String mianji,String remarks) throws Exception {
        Log.w("url", "" + url);
        // 声明post请求对象
        HttpPost post = new HttpPost(url);
        org.apache.http.entity.mime.MultipartEntity params = new org.apache.http.entity.mime.MultipartEntity();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().trim().length()>0) {
                    Log.e("Key","" + entry.getKey());
                    Log.e("Value","" + entry.getValue());
                    params.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(entry.getValue(), Charset.forName("UTF-8")));
                }
            }
        }

        // With three files the parts are named pic1, pic2 and pic3. An empty list adds no file
        // parts.
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addPart("pic"+(i+1), new org.apache.http.entity.mime.content.FileBody(files.get(i)));
            }
        }

        // These four parts are always appended after the map and file parts. If the map already
        // holds one of these names, the server receives that name twice.
        params.addPart("siteID", new org.apache.http.entity.mime.content.StringBody(siteID, Charset.forName("UTF-8")));
        params.addPart("community", new org.apache.http.entity.mime.content.StringBody(community, Charset.forName("UTF-8")));
        params.addPart("mianji", new org.apache.http.entity.mime.content.StringBody(mianji, Charset.forName("UTF-8")));
        params.addPart("remarks", new org.apache.http.entity.mime.content.StringBody(remarks, Charset.forName("UTF-8")));

        post.setEntity(params);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter("http.connection.timeout", 20000);
        HttpResponse response = null;
        try {
            // The same message-substring rules as postFile apply: "refused" and "timed" become
            // fixed strings, and other I/O errors propagate.
            response = client.execute(post);
        } catch (IOException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("refused")) {
                return "服务器异常";
            }
            if (msg != null && msg.contains("timed")) {
                return "请求超时";
            }
            throw e;
        }
        // A non-200 status skips the body and returns "".
        int satus = response.getStatusLine().getStatusCode();
        StringBuffer sb = new StringBuffer();
        if (satus == HttpStatus.SC_OK) {
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        is, "utf-8"));
                String str = null;
                try {
                    // Lines are joined with no separator, just as in postFile.
                    while ((str = br.readLine()) != null)
                        sb.append(str);
                } finally {
                    post.abort();
                    br.close();
                }
            }
        }
        // Releases the connection on paths that never reached the finally block above.
        post.abort();
        Log.e("sb", "" + sb.toString());
        return sb.toString();
    }

    /**
     * Sends the non-blank map values, the files as filefield1..filefieldN, and the same four text
     * fields as postFilesWithInfo. The result follows the same rules as postFile.
     */
    public static String postFilesWithFields(String url, Map<String, String> map, List<File> files, String filefield,String siteID,String community,String mianji,String remarks) throws Exception {
        Log.w("url", "" + url);
        // 声明post请求对象
        HttpPost post = new HttpPost(url);
        org.apache.http.entity.mime.MultipartEntity params = new org.apache.http.entity.mime.MultipartEntity();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().trim().length()>0) {
                    Log.e("Key","" + entry.getKey());
                    Log.e("Value","" + entry.getValue());
                    params.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(entry.getValue(), Charset.forName("UTF-8")));
                }
            }
        }

        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // The caller's filefield is used as a name prefix. For example, filefield "img"
                // with two files gives parts img1 and img2, while the four fixed text parts keep
                // their own names.
                params.addPart(filefield+(i+1), new org.apache.http.entity.mime.content.FileBody(files.get(i)));
            }
        }

        params.addPart("siteID", new org.apache.http.entity.mime.content.StringBody(siteID, Charset.forName("UTF-8")));
        params.addPart("community", new org.apache.http.entity.mime.content.StringBody(community, Charset.forName("UTF-8")));
        params.addPart("mianji", new org.apache.http.entity.mime.content.StringBody(mianji, Charset.forName("UTF-8")));
        params.addPart("remarks", new org.apache.http.entity.mime.content.StringBody(remarks, Charset.forName("UTF-8")));

        post.setEntity(params);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter("http.connection.timeout", 20000);
        HttpResponse response = null;
        try {
            // A refused connection or a timeout returns a fixed message, and any other IOException
            // is thrown to the caller.
            response = client.execute(post);
        } catch (IOException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("refused")) {
                return "服务器异常";
            }
            if (msg != null && msg.contains("timed")) {
                return "请求超时";
            }
            throw e;
        }
        int satus = response.getStatusLine().getStatusCode();
        StringBuffer sb = new StringBuffer();
        // Only a 200 reply with an entity fills the buffer. Every other outcome returns an empty
        // string.
        if (satus == HttpStatus.SC_OK) {
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        is, "utf-8"));
                String str = null;
                try {
                    while ((str = br.readLine()) != null)
                        sb.append(str);
                } finally {
                    post.abort();
                    br.close();
                }
            }
        }
        // Also aborts when the body was never opened, so the connection is freed on every normal
        // return.
        post.abort();
        Log.e("sb", "" + sb.toString());
        return sb.toString();
    }


    /**
     * Sends the non-blank map values plus the files as pic1..picN, with no fixed text parts. The
     * files list must not be null. The result rules match postFile.
     */
    public static String postFiles(String url, Map<String, String> map, List<File> files) throws Exception {
        Log.w("url", "" + url);
        // 声明post请求对象
        HttpPost post = new HttpPost(url);
        org.apache.http.entity.mime.MultipartEntity params = new org.apache.http.entity.mime.MultipartEntity();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().trim().length()>0) {
                    Log.e("Key","" + entry.getKey());
                    Log.e("Value","" + entry.getValue());
                    params.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(entry.getValue(), Charset.forName("UTF-8")));
                }
            }
        }

        // Files are numbered from 1 in list order and are not checked for existence.
        if (files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                params.addPart("pic"+(i+1), new org.apache.http.entity.mime.content.FileBody(files.get(i)));
            }
        }

        post.setEntity(params);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter("http.connection.timeout", 20000);
        HttpResponse response = null;
        try {
            // Connection errors are mapped or rethrown the same way as in postFile.
            response = client.execute(post);
        } catch (IOException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("refused")) {
                return "服务器异常";
            }
            if (msg != null && msg.contains("timed")) {
                return "请求超时";
            }
            throw e;
        }
        int satus = response.getStatusLine().getStatusCode();
        StringBuffer sb = new StringBuffer();
        // A non-200 status leaves the buffer empty and returns "".
        if (satus == HttpStatus.SC_OK) {
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        is, "utf-8"));
                String str = null;
                try {
                    while ((str = br.readLine()) != null)
                        sb.append(str);
                } finally {
                    post.abort();
                    br.close();
                }
            }
        }
        // Aborting after the read releases the connection on paths that skipped the finally block.
        post.abort();
        Log.e("sb", "" + sb.toString());
        return sb.toString();
    }

    /**
     * Sends only text parts: the non-blank map values, each id as picID1..picIDN, and each content
     * string as content1..contentN. The two lists are numbered independently. For example, ids
     * ["a","b"] with contents ["x"] give picID1, picID2 and content1. Neither list may be null.
     */
    public static String postPicIdsAndContents(String url, Map<String, String> map, List<String> picIDs,List<String> contents) throws Exception {
        Log.w("url", "" + url);
        // 声明post请求对象
        HttpPost post = new HttpPost(url);
        org.apache.http.entity.mime.MultipartEntity params = new org.apache.http.entity.mime.MultipartEntity();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().trim().length()>0) {
                    Log.e("Key","" + entry.getKey());
                    Log.e("Value","" + entry.getValue());
                    params.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(entry.getValue(), Charset.forName("UTF-8")));
                }
            }
        }

        //picId
        if (picIDs.size() > 0) {
            for (int i = 0; i < picIDs.size(); i++) {
                // Id parts are built without an explicit charset, while the content parts below
                // pass UTF-8.
                params.addPart("picID"+(i+1),
                        new org.apache.http.entity.mime.content.StringBody(picIDs.get(i)));
            }
        }

        //contents
        if (contents.size() > 0) {
            for (int i = 0; i < contents.size(); i++) {
                // Content parts use UTF-8, so free text in any language is kept intact.
                params.addPart("content"+(i+1),
                        new org.apache.http.entity.mime.content.StringBody(contents.get(i), Charset.forName("UTF-8")));
            }
        }

        post.setEntity(params);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter("http.connection.timeout", 20000);
        HttpResponse response = null;
        try {
            // A refused connection or a timeout returns a fixed message instead of throwing.
            response = client.execute(post);
        } catch (IOException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("refused")) {
                return "服务器异常";
            }
            if (msg != null && msg.contains("timed")) {
                return "请求超时";
            }
            throw e;
        }
        int satus = response.getStatusLine().getStatusCode();
        StringBuffer sb = new StringBuffer();
        // Only status 200 reads the body, and its lines are joined with no separator.
        if (satus == HttpStatus.SC_OK) {
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        is, "utf-8"));
                String str = null;
                try {
                    while ((str = br.readLine()) != null)
                        sb.append(str);
                } finally {
                    post.abort();
                    br.close();
                }
            }
        }
        // Releases the connection also on the non-200 path.
        post.abort();
        Log.e("sb", "" + sb.toString());
        return sb.toString();
    }

    /**
     * Sends the same parts and follows the same result rules as postPicIdsAndContents. In
     * addition, each id and each content is written to the warn log followed by "---".
     */
    public static String postPicIdsAndContentsLogged(String url, Map<String, String> map, List<String> picIDs,List<String> contents) throws Exception{
        Log.w("url", "" + url);
        // 声明post请求对象
        HttpPost post = new HttpPost(url);
        org.apache.http.entity.mime.MultipartEntity params = new org.apache.http.entity.mime.MultipartEntity();
        if (map != null && !map.isEmpty()) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                if (entry.getValue() != null && entry.getValue().trim().length()>0) {
                    Log.e("Key","" + entry.getKey());
                    Log.e("Value","" + entry.getValue());
                    params.addPart(entry.getKey(), new org.apache.http.entity.mime.content.StringBody(entry.getValue(), Charset.forName("UTF-8")));
                }
            }
        }

        //picId
        if (picIDs.size() > 0) {
            for (int i = 0; i < picIDs.size(); i++) {
                // Ids are logged one by one as they are added, in list order.
                Log.w("-----", picIDs.get(i)+"---");
                params.addPart("picID"+(i+1),
                        new org.apache.http.entity.mime.content.StringBody(picIDs.get(i)));
            }
        }

        //contents
        if (contents.size() > 0) {
            for (int i = 0; i < contents.size(); i++) {
                // Content strings are logged in full before they are added as UTF-8 parts.
                Log.w("***", contents.get(i)+"---");
                params.addPart("content"+(i+1),
                        new org.apache.http.entity.mime.content.StringBody(contents.get(i), Charset.forName("UTF-8")));
            }
        }

        post.setEntity(params);
        HttpClient client = new DefaultHttpClient();
        client.getParams().setParameter("http.connection.timeout", 20000);
        HttpResponse response = null;
        try {
            // Failures are classified by message substring, and unmatched IOExceptions propagate.
            response = client.execute(post);
        } catch (IOException e) {
            String msg = e.getMessage();
            if (msg != null && msg.contains("refused")) {
                return "服务器异常";
            }
            if (msg != null && msg.contains("timed")) {
                return "请求超时";
            }
            throw e;
        }
        int satus = response.getStatusLine().getStatusCode();
        StringBuffer sb = new StringBuffer();
        // Non-200 replies give an empty string, and 200 replies give their lines joined without
        // separators.
        if (satus == HttpStatus.SC_OK) {
            HttpEntity he = response.getEntity();
            if (he != null) {
                InputStream is = he.getContent();
                BufferedReader br = new BufferedReader(new InputStreamReader(
                        is, "utf-8"));
                String str = null;
                try {
                    while ((str = br.readLine()) != null)
                        sb.append(str);
                } finally {
                    post.abort();
                    br.close();
                }
            }
        }
        // Aborting once more covers the paths that skipped the finally block above.
        post.abort();
        Log.e("sb", "" + sb.toString());
        return sb.toString();

    }

}
