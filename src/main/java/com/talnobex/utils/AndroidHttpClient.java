/*
 * Posts a string body to one URL and returns the body of a 200 response as bytes, repeating the
 * exchange after an HTTP 408 or a connect timeout. The caller builds the client with the URL,
 * body, logger and method, sets options through the chaining setters, then calls sendRequest. For
 * HTTPS the certificate list must be set first, because each attempt builds a trust store only
 * from it.
 */
package com.talnobex.utils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.talnobex.components.thpagent.agent.Logger;
import com.talnobex.components.thpagent.exception.NotPermittedException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class AndroidHttpClient {
	private static final String ENCODING = "UTF-8";

	private URL url;
	private RequestMethod requestMethod;
	private Logger logger;

	private List<X509Certificate> httpsCertificates;
	private Map<String, String> requestHeaders; //Key->Value
	/**
	 * Total number of attempts, not extra ones: nTrial is compared against it after each failed
	 * attempt.
	 */
	private int retries = 3;
	/**
	 * Applied separately to connecting and to each read of every attempt.
	 */
	private int timeoutInMs = 2000;
	private String request;

	public AndroidHttpClient(URL url, String request, Logger logger, RequestMethod requestMethod) {
		this.url = url;
		this.logger = logger;
		this.request = request;
		this.requestMethod = requestMethod;
	}

	public byte[] sendRequest() throws NotPermittedException, IOException, KeyManagementException, KeyStoreException,
			NoSuchAlgorithmException, CertificateException {
		byte[] bytes = null;

		int nTrial = 0;
		// Status of the latest response; it stays 0 when every attempt timed out while connecting.
		int code = 0;
		// Keeps the latest connect timeout so it can be the cause of the final exception.
		SocketTimeoutException timeoutException = null;
		// Only a 408 response or a connect timeout leads to another attempt; every other
		// outcome breaks out or throws. With retries = 3 there are at most three attempts.
		while (true) {
			boolean needContinue = false;
			// the connection is only disconnected once connect() has succeeded
			boolean connected = false;
			OutputStream out = null;
			// Each attempt opens its own connection: a closed one cannot send the request again.
			HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
			conn.setConnectTimeout(timeoutInMs);
			conn.setReadTimeout(timeoutInMs);
			if (conn instanceof HttpsURLConnection) {
				// Trust only the configured certificates.
				KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
				// Loading with null initializes an empty key store; entries cannot be added before
				// this.
				ks.load(null, null);

				for (int i = 0; i < httpsCertificates.size(); i++) {
					ks.setCertificateEntry("cert_" + i, httpsCertificates.get(i));
				}
				TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
				tmf.init(ks);
				SSLContext sc = SSLContext.getInstance("TLS");
				sc.init(null, tmf.getTrustManagers(), null);
				((HttpsURLConnection) conn).setSSLSocketFactory(sc.getSocketFactory());
			}

			conn.setDoOutput(true);
			// Content-Length counts UTF-8 bytes, not characters: "é" adds 2.
			byte[] requestBytes = request.getBytes(Charset.forName(ENCODING));
			conn.setRequestProperty("X-OTA-Version", "1.0");
			conn.setRequestProperty("Content-type", "application/json;charset=utf-8");
			conn.setRequestProperty("Content-Length", Integer.toString(requestBytes.length));
			conn.setRequestProperty("Accept-Charset", ENCODING);
			conn.setRequestMethod(requestMethod.name);
			// Caller headers are applied after the defaults, so one with the same name replaces
			// the default value.
			if (requestHeaders != null) {
				for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
					conn.setRequestProperty(header.getKey(), header.getValue());
				}
			}

			try {
				logger.info("Contacting %s", this.url.toString());
				conn.connect();
				connected = true;
				// The body is written only after connect() succeeds, so a failure while writing
				// still disconnects in finally.
				out = new BufferedOutputStream(conn.getOutputStream());
				out.write(requestBytes);
				out.flush();
				code = conn.getResponseCode();
				logger.debug("Received HTTP response %d", code);

				switch (code) {
					case HttpURLConnection.HTTP_OK:
						bytes = IOUtils.inputStreamToByteArray(conn.getInputStream());
						break;
					case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
						needContinue = true;
						nTrial++;
						// Warn only when another attempt will follow.
						if (nTrial < retries) {
							logger.warn("timeout while contacting the TAM server, retrying");
						}
						break;
					case HttpURLConnection.HTTP_FORBIDDEN:
						throw new NotPermittedException("TAM v2 server returned http code 403 - Forbidden");
					default:
						throw new IOException(String.format("Permanent error from %s HTTP status code %d", this.url.toString(), code));
				}
			} catch (SocketTimeoutException e) {
				// A read timeout, once connected, is not retried.
				if (connected) {
					throw e;
				}
				timeoutException = e;
				nTrial++;
				needContinue = true;
			} finally {
				// Nested finally: the connection is still disconnected if closing the stream
				// throws.
				try {
					if (out != null) {
						out.close();
					}
				} finally {
					if (connected) {
						conn.disconnect();
					}
				}
			}
			// Example with retries = 3: responses 408, 408, 200 set nTrial to 1 then 2, and the
			// third attempt returns its body; three 408s reach nTrial = 3 and stop.
			if (!needContinue || nTrial >= retries) {
				break;
			}
		}

		// Only a 200 has filled bytes; every other end of the loop raises an IOException below.
		if (code == HttpURLConnection.HTTP_OK) {
			return bytes;
		}
		// Without a recorded connect timeout, the attempts ended on 408 responses.
		if (timeoutException == null) {
			throw new IOException("unable to get command: HTTP code:" + code);
		}
		throw new IOException("connection timeout", timeoutException);
	}

	public List<X509Certificate> getHttpsCertificates() {
		return httpsCertificates;
	}

	public Map<String, String> getRequestHeaders() {
		return requestHeaders;
	}

	public int getRetries() {
		return retries;
	}

	public int getTimeoutInMs() {
		return timeoutInMs;
	}

	public AndroidHttpClient setHttpsCertificates(List<X509Certificate> httpsCertificates) {
		this.httpsCertificates = httpsCertificates;
		return this;
	}

	/**
	 * The map is stored, not copied, and is read again on every attempt.
	 */
	public AndroidHttpClient setRequestHeaders(Map<String, String> requestHeaders) {
		this.requestHeaders = requestHeaders;
		return this;
	}

	public AndroidHttpClient setRetries(int retries) {
		this.retries = retries;
		return this;
	}

	public AndroidHttpClient setTimeoutInMs(int timeoutInMs) {
		this.timeoutInMs = timeoutInMs;
		return this;
	}

	/**
	 * Each constant's name is passed unchanged to setRequestMethod.
	 */
	public enum RequestMethod {
		POST("POST"), GET("GET");

		private String name;

		RequestMethod(final String name) {
			this.name = name;
		}
	}
}
