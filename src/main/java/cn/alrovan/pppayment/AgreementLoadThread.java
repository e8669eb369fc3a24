/*
 * Loads the agreement text away from the UI thread and passes it to the screen. run opens the
 * packaged resource through Tools and decodes it as UTF-8 one line at a time. It stores the result
 * in agreementText and then posts an AgreementShowRunnable to the owner's handler, so the view is
 * changed on that handler's thread.
 */
package cn.alrovan.pppayment;

import cn.alrovan.pppayment.global.Tools;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

final class AgreementLoadThread extends Thread {
    
	final BankcardAgreement owner;
	/**
	 * Starts empty, so a failed read reaches AgreementShowRunnable as empty text.
	 */
	String agreementText = "";
	
	AgreementLoadThread(BankcardAgreement bankcardAgreement) {
		super();
		owner=bankcardAgreement;
	}
	
	@Override
	public final void run() {
		super.run();
		Tools tools=new Tools();
		StringBuffer sb=null;
		
		InputStream is;
		try {
			is = tools.openStream(owner,"pp_payment_res.bin");
			byte[] content=tools.readBytes(owner,is, 8358L);
			ByteArrayInputStream bais = new ByteArrayInputStream(content);
			InputStreamReader isr=null;
			isr=new InputStreamReader(bais,"UTF-8");
		
			BufferedReader br=new BufferedReader(isr,10*1024);
			
			sb=new StringBuffer();
			
			String line;
			// readLine drops line endings, so each line gets "\n" put back. Any text that was read
			// therefore ends with a newline.
			while((line=br.readLine())!=null)
			{
				sb.append(line);
				sb.append("\n");
			}
			
			br.close();
			isr.close();
			bais.close();
		} 
		catch (IOException e) {
			e.printStackTrace();
			agreementText="";
		}          
		
		// sb stays null only if the failure came before it was created. An exception thrown later
		// keeps whatever lines were already read.
		if(sb!=null)
		{
			agreementText=sb.toString();
		}
			
		owner.handler.post(new AgreementShowRunnable(AgreementLoadThread.this));
	}
}
