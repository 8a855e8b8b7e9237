/*
 * Supplies the base URL and credentials. A null accessToken makes ZypeAuthInterceptor send apiKey
 * instead.
 */
package com.cyvator.zypeapi

interface ZypeConfig {
  val baseUrl:String
  val apiKey: String
  val accessToken :String?
}
