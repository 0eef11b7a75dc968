/*
 * Builds POST requests from the shared builder state. With no files attached, the parameters
 * become a url-encoded form. Once any file is added, the parameters and files go together into a
 * multipart/form-data body. In both cases the headers and tag are copied on, and the request is
 * wrapped in a RequestCall with the builder's id.
 */
package com.mirovio.library.net.okhttp.builder;

import com.mirovio.library.net.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST request: a url-encoded form, or a multipart form when files are added.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    /**
     * Kept in the order added, which is also the order of the file parts.
     */
    private final List<FileInput> files = new ArrayList<>();

    /**
     * name is the form field; filename is the name sent to the server and the one used to guess
     * the content type.
     */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        RequestBody body;
        // The body type depends on whether any file was added, not on how many parameters there
        // are.
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null parameter values are left out of both body types.
                if (e.getValue() != null) form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getValue() != null) multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (FileInput f : files) {
                // The type is guessed from the filename's extension; an unknown or missing
                // extension falls back to application/octet-stream.
                String type = URLConnection.guessContentTypeFromName(f.filename);
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                // The file is read when the body is written, so it must still exist when the call
                // runs.
                multipart.addFormDataPart(f.name, f.filename, RequestBody.create(mediaType, f.file));
            }
            body = multipart.build();
        }
        // url goes through Request.Builder, which throws for a malformed address.
        Request.Builder builder = new Request.Builder().url(url).post(body);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        if (tag != null) builder.tag(tag);
        return new RequestCall(builder.build(), id);
    }

    public static class FileInput {
        public final String name;
        public final String filename;
        public final File file;

        public FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
