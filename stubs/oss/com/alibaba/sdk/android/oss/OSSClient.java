// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.OSSClient. Uploads go to the
// storage service at the endpoint the app passes (the app backend stand-in plays it):
//   PUT <endpoint>/oss/<bucket>/<objectKey>   the file's bytes as the body, the metadata as headers
//                                             and the STS security token as x-oss-security-token;
//   GET <endpoint>/oss/<bucket>/<objectKey>   serves the object back (the public object URL).
// A multipart upload is sent as one body. Credentials are taken from the provider before each
// upload, as the SDK needs them to sign it. Callbacks come from the upload thread, as in the SDK.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Supplier;

public class OSSClient {
    private final String endpoint;
    private final OSSCredentialProvider credentialProvider;
    private final ClientConfiguration conf;
    private final ExecutorService executor;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
        this.conf = conf == null ? new ClientConfiguration() : conf;
        this.executor = Executors.newFixedThreadPool(Math.max(1, this.conf.getMaxConcurrentRequest()), r -> {
            Thread thread = new Thread(r, "oss-upload");
            thread.setDaemon(true);
            return thread;
        });
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
                                                        OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        return upload(request, request.getBucketName(), request.getObjectKey(), request.getUploadFilePath(),
                request.getMetadata(), request.getProgressCallback(), PutObjectResult::new, callback);
    }

    public <T extends MultipartUploadRequest> OSSAsyncTask<CompleteMultipartUploadResult> asyncMultipartUpload(
            T request, OSSCompletedCallback<T, CompleteMultipartUploadResult> callback) {
        @SuppressWarnings("unchecked")
        OSSProgressCallback<T> progress = request.getProgressCallback();
        return upload(request, request.getBucketName(), request.getObjectKey(), request.getUploadFilePath(),
                request.getMetadata(), progress, CompleteMultipartUploadResult::new, callback);
    }

    /** The address the object is served at; uploads are made public-read. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        StringBuilder url = new StringBuilder(endpoint).append("/oss/").append(encode(bucketName));
        String key = objectKey.startsWith("/") ? objectKey.substring(1) : objectKey;
        for (String segment : key.split("/", -1)) {
            url.append('/').append(encode(segment));
        }
        return url.toString();
    }

    private static String encode(String segment) {
        try {
            return URLEncoder.encode(segment, "UTF-8").replace("+", "%20");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private <R extends OSSRequest, T extends OSSResult> OSSAsyncTask<T> upload(
            R request, String bucketName, String objectKey, String filePath, ObjectMetadata metadata,
            OSSProgressCallback<R> progress, Supplier<T> newResult, OSSCompletedCallback<R, T> callback) {
        OSSAsyncTask<T> task = new OSSAsyncTask<>();
        task.setFuture(executor.submit(() -> {
            T result;
            try {
                String securityToken = null;
                // Only a federation provider is read here; other provider kinds add no token,
                // while the SDK takes credentials from each kind of provider.
                if (credentialProvider instanceof OSSFederationCredentialProvider) {
                    OSSFederationToken token = ((OSSFederationCredentialProvider) credentialProvider).getValidFederationToken();
                    securityToken = token.getSecurityToken();
                }
                byte[] content;
                try {
                    content = Files.readAllBytes(Paths.get(filePath));
                } catch (IOException e) {
                    throw new ClientException(e);
                }
                int status = putWithRetries(presignPublicObjectURL(bucketName, objectKey), content, metadata, securityToken);
                // Progress is reported once, after the whole body is sent, where the SDK reports
                // it repeatedly as bytes go out.
                if (progress != null) progress.onProgress(request, content.length, content.length);
                result = newResult.get();
                // Only the status code is set; the SDK's result also carries the ETag and request
                // id from the response headers.
                result.setStatusCode(status);
            } catch (ClientException e) {
                if (callback != null) callback.onFailure(request, e, null);
                return;
            } catch (ServiceException e) {
                if (callback != null) callback.onFailure(request, null, e);
                return;
            }
            // Cancellation is checked only after the PUT has returned, so the object is already
            // stored when a canceled task reports failure.
            if (task.isCanceled()) {
                if (callback != null) callback.onFailure(request, new ClientException("task canceled"), null);
            } else if (callback != null) {
                callback.onSuccess(request, result);
            }
        }));
        return task;
    }

    private int putWithRetries(String url, byte[] content, ObjectMetadata metadata, String securityToken)
            throws ClientException, ServiceException {
        IOException lastError = null;
        for (int attempt = 0; attempt <= conf.getMaxErrorRetry(); attempt++) {
            try {
                return put(url, content, metadata, securityToken);
            } catch (IOException e) {
                lastError = e;
                OSSLog.logDebug("upload attempt " + (attempt + 1) + " failed: " + e);
            }
        }
        throw new ClientException(lastError);
    }

    private int put(String url, byte[] content, ObjectMetadata metadata, String securityToken)
            throws IOException, ServiceException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(conf.getConnectionTimeout());
            conn.setReadTimeout(conf.getSocketTimeout());
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            if (metadata != null) {
                for (Map.Entry<String, Object> header : metadata.getRawMetadata().entrySet()) {
                    if (header.getValue() != null && !header.getValue().toString().isEmpty()) {
                        conn.setRequestProperty(header.getKey(), header.getValue().toString());
                    }
                }
            }
            // No Authorization signature is computed or sent, only the STS token, unlike the SDK,
            // which signs each request with the access key.
            if (securityToken != null) conn.setRequestProperty("x-oss-security-token", securityToken);
            conn.setFixedLengthStreamingMode(content.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(content);
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                String body = "";
                InputStream error = conn.getErrorStream();
                if (error != null) {
                    try (InputStream in = error) {
                        body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                    }
                }
                throw new ServiceException(status, "upload refused: HTTP " + status, String.valueOf(status),
                        conn.getHeaderField("x-oss-request-id"), conn.getURL().getHost(), body);
            }
            OSSLog.logDebug("uploaded " + content.length + " bytes to " + url);
            return status;
        } finally {
            conn.disconnect();
        }
    }
}
