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

  DownloadThread(InitialAct act, String _url, String _path) {
    activity = act;
    url = _url;
    savePath = _path;
  }

  public final void run() {
    boolean success;
    HttpGet httpget;
    HttpEntity httpentity;
    httpget = null;
    success = false;
    try {

      httpget = new HttpGet( url);
      HttpResponse response = cn.alrovan.pppayment.global.HttpHolder.httpClient.execute( httpget);
      httpentity = response.getEntity();
      if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
      	EntityUtils.consume(httpentity);
      } else if (httpentity != null) {
      	InputStream inputstream = httpentity.getContent();
      	FileOutputStream fileoutputstream = new FileOutputStream( savePath);
          int k = 1024;
          byte buffer[] = new byte[k];
          for (int i = inputstream.read(buffer); i != -1;i = inputstream.read(buffer))
              fileoutputstream.write(buffer, 0, i);
          inputstream.close();
          fileoutputstream.close();
          success = true;
      }
    }catch (ConnectException connectexception) {
    	connectexception.printStackTrace();
    }catch (ConnectTimeoutException connecttimeoutexception) {
    	connecttimeoutexception.printStackTrace();
    }catch (SocketTimeoutException sockettimeoutexception) {
    	sockettimeoutexception.printStackTrace();

    }catch (UnsupportedEncodingException unsupportedencodingexception) {
    	unsupportedencodingexception.printStackTrace();
    }catch (ClientProtocolException clientprotocolexception) {
    	clientprotocolexception.printStackTrace();
    }catch (IOException ioexception) {
    	ioexception.printStackTrace();
    }
    InitialAct.onDownloadFinished(activity, savePath, success);
    return;
  }

}
