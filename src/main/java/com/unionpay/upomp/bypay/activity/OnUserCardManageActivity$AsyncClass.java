package com.unionpay.upomp.bypay.activity;

import android.os.AsyncTask;

import com.unionpay.upomp.bypay.other.AppState;
import com.unionpay.upomp.bypay.other.BindCardListResponse;
import com.unionpay.upomp.bypay.other.CardInfo;
import com.unionpay.upomp.bypay.other.CardListResult;
import com.unionpay.upomp.bypay.other.MessageParser;
import com.unionpay.upomp.bypay.other.NetworkConnection;
import com.unionpay.upomp.bypay.util.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;

// Loads the bound card list asynchronously

public class OnUserCardManageActivity$AsyncClass extends AsyncTask
{
	/**
	 * The encoded user name, which fetchCards encrypts before building the request.
	 */
	String userKey = Utils.encodeText(AppState.userName);
	final OnUserCardManageActivity activity;
	
	public OnUserCardManageActivity$AsyncClass(OnUserCardManageActivity onusercardmanageactivity)
	{
		super();
		activity = onusercardmanageactivity;
	}

	
	/**
	 * Marks the current page and shows the loading dialog before the request goes out.
	 */
	protected void onPreExecute()
	{
		AppState.currentPage = "cardmain";
	
		//  Show dialog box, waiting
		Utils.showMessage(2, AppState.activity.getResources().getString(
			Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_splash_loading")));
			
		Utils.showDialog();
	}

		
	/**
	 * Sends the card-list request, then polls AppState.response every 500 ms. It returns the
	 * parsed result. It returns null when the response fails validation, when requestPacket is
	 * cleared, or after more than 240 polls, about two minutes.
	 */
	protected CardListResult fetchCards(Integer ainteger[])
	{
		int i = 0;
		CardListResult cardlistresult;
		OnUserCardManageActivity.hasLinkError = false;
		try
		{
			// If encryption throws, the encoded name is sent unencrypted.
			userKey = Utils.encryptText(userKey);
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		
		AppState.requestPacket = Utils.buildPacket(
			"aIFpfWl9aXllg2SIZIhohmiIaHtogmiFaH5peWh6aYJkh2l+aIdogmiIaIdpeWh6aYJpfGh+aHxpfml7aH5kh2h8aIhohmSIaXppg2iDaYJkiGaAaHppfWh+Z4BoemmCZIhofWh+aHpohWSHaHpofGl9aIJoiGiH",
			userKey);
		AppState.networkConnection = new NetworkConnection(AppState.currentContext);
		AppState.networkConnection.send(AppState.requestPacket);
		
		do
		{
			// Wait for the response (blocking)
			if(AppState.response != null)
			{
				if(AppState.response == null || Utils.isValidResponse(AppState.response))
				{
					MessageParser.messageTag = "getbindcardlist_tag";
					BindCardListResponse bindcardlistresponse = new BindCardListResponse();
					
					cardlistresult = ((BindCardListResponse)MessageParser.parse(
						AppState.response, bindcardlistresponse)).toCardListResult();
					// Clear the shared response so the next request does not pick this one up.
					AppState.response = null;
					
					return cardlistresult;
				}
				
				AppState.response = null;
				cardlistresult = null;
				break;
			}
			
			// On giving up, lastTime records minutes, seconds and milliseconds as "mmssSSS". For
			// example, 12:34.567 gives "1234567".
			if(AppState.requestPacket == null || i > 240)
			{
				AppState.requestPacket = null;
				AppState.lastTime = (new SimpleDateFormat("mmssSSS")).format(new Date(
					System.currentTimeMillis()));			
				cardlistresult = null;
				break;
			}
			
			i++;
			
			try
			{
				Thread.sleep(500);
			}
			catch(InterruptedException interruptedexception)
			{
				interruptedexception.printStackTrace();
				
				// An interrupted sleep just goes on to the next poll. That poll was already
				// counted.
				continue;
			}
		}
		while(true);
		return cardlistresult;
	}

	
	/**
	 * Does nothing once AppState.isCancelled is set. Code "5309" requires a new login and "3022"
	 * shows a session hint. "0000" and "9999" load the list. Any other code, or a null result,
	 * shows an error and clears the rows.
	 */
	protected void handleResult(CardListResult cardlistresult)
	{
		if(!AppState.isCancelled)
		{
			Utils.hideDialog();			
			if(AppState.activity != null)
			{
				int i = 0;
				// cardCount stays 0 unless the list loads.
				OnUserCardManageActivity.cardCount = i;
				if(cardlistresult == null)
				{
					OnUserCardManageActivity.hasLinkError = true;
					activity.updateCardList(i);
					Utils.showMessage(i, AppState.activity.getResources().getString(
						Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_linkerror")));
					Utils.showDialog();
				}
				else
				{
					if(cardlistresult.getCode().equals("5309"))
					{
						AppState.needRelogin = true;
						AppState.sessionState = i;
						AppState.resultState = i;
						Utils.showMessage(i, (new StringBuilder()).append(cardlistresult.getMessage()).
							append("|").append(cardlistresult.getCode()).toString());
						Utils.showDialog();
						
						return;
				    }
					
					if(cardlistresult.getCode().equals("3022"))
					{
						Utils.showAlert(AppState.activity.getResources().getString(
							Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_error")), 
							AppState.activity.getResources().getString(Utils.getResourceId(Utils.resPackage, "string", 
							"upomp_bypay_sessionhint")));
						
						return;
					}
					
					if(cardlistresult.getCode().equals("0000") || cardlistresult.getCode().equals("9999"))
					{
						//  Display card information 
						OnUserCardManageActivity.lastSelectedIndex = -1;
						OnUserCardManageActivity.selectedIndex = i;
						
						int j = cardlistresult.getCards().size();
						OnUserCardManageActivity.cardCount = j;
						AppState.cardTotal = j;
						AppState.bindCardCount = j;
						if(j != 0)
						{
							AppState.noBoundCard = false;
							j = cardlistresult.getCards().size();
							AppState.bindCardCount = j;
							Integer.parseInt(AppState.cardCountStr);
							// All seven arrays are replaced together and share one index per card.
							// populateCardViews and the confirm dialogs rely on that.
							AppState.cardIds = new String[j];
							AppState.bankNames = new String[j];
							AppState.cardTypes = new String[j];
							AppState.cardAliases = new String[j];
							AppState.cardNumbers = new String[j];
							AppState.cardTokens = new String[j];
							AppState.defaultFlags = new String[j];
							
							for(int l = 0; l < j; l++)
							{
								AppState.cardIds[l] = ((CardInfo)cardlistresult.getCards().get(l)).getCardId();
								AppState.bankNames[l] = ((CardInfo)cardlistresult.getCards().get(l)).getBankName();
								AppState.cardTypes[l] = ((CardInfo)cardlistresult.getCards().get(l)).getCardType();
								AppState.cardAliases[l] = ((CardInfo)cardlistresult.getCards().get(l)).getCardAlias();
								AppState.cardNumbers[l] = ((CardInfo)cardlistresult.getCards().get(l)).getCardNumber();
								AppState.cardTokens[l] = ((CardInfo)cardlistresult.getCards().get(l)).getCardToken();
								AppState.defaultFlags[l] = ((CardInfo)cardlistresult.getCards().get(l)).isDefault();
							}
							
							//  Find the default card, falling back to the first one
							for(i = 0; i < j; i++)
								if(((CardInfo)cardlistresult.getCards().get(i)).isDefault().equals("1"))
									break;
							if(i >= j)
								i = 0;
							
							AppState.defaultCardToken = ((CardInfo)cardlistresult.getCards().get(i)).getCardToken();
							
							String s;
							
							if(AppState.cardTypes[i].equals("00"))
								s = activity.getResources().getString(
									Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_debitcard"));
							
							else
							if(AppState.cardTypes[i].equals("01"))
								s = activity.getResources().getString(
									Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_creditcard"));
							
							else
								s = activity.getResources().getString(
									Utils.getResourceId(Utils.resPackage, "string", "upomp_bypay_cardunknown"));
							
							// Summary of the default card as bank, type and last four digits, for
							// example "…-7890".
							AppState.defaultCardDesc = (new StringBuilder()).append(AppState.bankNames[i]).
								append("-").append(s).append("-").
								append(OnUserCardManageActivity.getCardTail(activity, AppState.cardNumbers[i], 4)).
								toString();
							AppState.defaultCardToken = AppState.cardTokens[i];
							AppState.defaultCardNumber = AppState.cardNumbers[i];
							// Rows are rebuilt only after all the arrays are filled, since each
							// row reads them.
							activity.updateCardList(j);
						}
						else
						{
							activity.updateCardList(0);
							AppState.noBoundCard = true;
						}
					}
					else
					{
						OnUserCardManageActivity.hasLinkError = true;
						Utils.showMessage(i, (new StringBuilder()).append(cardlistresult.getMessage()).
							append("|").append(cardlistresult.getCode()).toString());
						Utils.showDialog();
						activity.updateCardList(i);
					}
				}
			}
		}
	}

	
	protected void onPostExecute(Object obj)
	{
		handleResult((CardListResult)obj);
	}

	
	protected Object doInBackground(Object aobj[])
	{
		return fetchCards((Integer[])aobj);
	}
}
