/*
 * Declares an empty open base class that bounds the model type carried by
 * StateUpdate.XpassFilterUpdate.
 */
package com.cyvator.logic

open class LogicBase
