/*
 * Empty base class whose subclasses inherit only the Serializable marker.
 */
package com.privilin.app.entity;

import java.io.Serializable;

public class BaseInfo implements Serializable {

}
