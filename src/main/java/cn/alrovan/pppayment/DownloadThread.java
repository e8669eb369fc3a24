/*
 * Downloads url to the file at savePath on a background thread through the shared
 * HttpHolder.httpClient, then reports the path and a success flag to
 * InitialAct.onDownloadFinished.
 */
package cn.alrovan.pppayment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.util.EntityUtils;

final class DownloadThread extends Thread {
  final InitialAct activity;
  private final String url;
  private final String savePath;

  DownloadThread(InitialAct act, String url, String savePath) {
    activity = act;
    this.url = url;
    this.savePath = savePath;
  }

  public final void run() {
    boolean success;
    HttpGet request;
    HttpEntity entity;
    request = null;
    success = false;
    try {

      request = new HttpGet( url);
      HttpResponse response = cn.alrovan.pppayment.global.HttpHolder.httpClient.execute( request);
      entity = response.getEntity();
      // A non-200 body is consumed so the shared client's connection is released, and success
      // stays false.
      if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
      	EntityUtils.consume(entity);
      } else if (entity != null) {
      	InputStream input = entity.getContent();
      	FileOutputStream output = new FileOutputStream( savePath);
          byte buffer[] = new byte[1024];
          // Copies in 1024-byte chunks until read returns -1; success is set only after the whole
          // body is written and both streams are closed.
          for (int i = input.read(buffer); i != -1;i = input.read(buffer))
              output.write(buffer, 0, i);
          input.close();
          output.close();
          success = true;
      }
    }catch (ConnectException e) {
    	// Each caught network or I/O failure is only printed, leaving success false.
    	e.printStackTrace();
    }catch (ConnectTimeoutException e) {
    	e.printStackTrace();
    }catch (SocketTimeoutException e) {
    	e.printStackTrace();

    }catch (UnsupportedEncodingException e) {
    	e.printStackTrace();
    }catch (ClientProtocolException e) {
    	e.printStackTrace();
    }catch (IOException e) {
    	e.printStackTrace();
    }
    // Reached after success, an HTTP error, a 200 response without a body, or any caught
    // exception.
    InitialAct.onDownloadFinished(activity, savePath, success);
    return;
  }

}
