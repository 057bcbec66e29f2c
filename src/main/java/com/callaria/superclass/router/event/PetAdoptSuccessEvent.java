package com.callaria.superclass.router.event;

/** A pet was adopted on a web page. */
public class PetAdoptSuccessEvent {
}
