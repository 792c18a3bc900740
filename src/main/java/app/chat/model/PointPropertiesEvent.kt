/*
 * An empty class whose instances carry nothing but their type.
 */
package app.chat.model

class PointPropertiesEvent
