/*
 * Turns every Retrofit failure into a JalmeRelAPIDataSourceError. Network failures and all other
 * kinds get a fixed kind, and HTTP failures carry the response status code.
 */
package com.jalmerel.jalmerel.data.datasources.API;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

public class RetrofitErrorHandler implements ErrorHandler{
	
	public RetrofitErrorHandler(){
		
	}
	
	@Override
	public Throwable handleError(RetrofitError cause) {
		if(cause.getKind() == RetrofitError.Kind.NETWORK){
			return new JalmeRelAPIDataSourceError(cause, JalmeRelAPIDataSourceError.Kind.NETWORK);
		}else if(cause.getKind() == RetrofitError.Kind.HTTP){
			return new JalmeRelAPIDataSourceError(cause, cause.getResponse().getStatus());
		}else{
			return new JalmeRelAPIDataSourceError(cause, JalmeRelAPIDataSourceError.Kind.UNKNOWN);
		}
	}
}
