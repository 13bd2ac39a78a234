/*
 * Declares no methods, so implementing it requires nothing of a class.
 */
package com.privilin.fm.widget;

public interface EmptyMarkerInterface 
{
}
