/*
 * An empty class with no properties, used where a type carrying no data is needed.
 */
package com.cyvator.api.entities

class EmptyEntity
