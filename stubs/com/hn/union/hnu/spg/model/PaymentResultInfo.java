/* Stand-in of the com.hn.union SDK (ad, billing, sign-in, analytics), which cannot be had here: not the SDK. */
package com.hn.union.hnu.spg.model;

/** The result of a payment; the stand-in never pays, so it never makes one. */
public class PaymentResultInfo {
}
