package com.jalmerel.lamarr;

public final class R {

   private R( ) {

   }
}
