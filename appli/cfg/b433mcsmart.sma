<?xml version="1.0" encoding="ISO-8859-1"?>
<modem>
  <general>
    <type key_word="- type -">B 433MC Smart</type>
    <frequency default="433.92" key_word="- frequency -">
      <unit>MHz</unit>
    </frequency>
  </general>
  <serial_link>
    <bit_rate default="9600" key_word="- bit rate -">
      <address>S1</address>
      <value real="1200" coded="1"/>
      <value real="2400" coded="2"/>
      <value real="4800" coded="3"/>
      <value real="9600" coded="4"/>
      <value real="19200" coded="5"/>
      <value real="38400" coded="6"/>
    </bit_rate>
    <data_bits default="8" key_word="- data bits -">
      <address>S2</address>
      <value real="7" coded="7"/>
      <value real="8" coded="8"/>
    </data_bits>
    <stop_bits default="1" key_word="- stop bits -">
      <address>S3</address>
      <value real="1" coded="1"/>
      <value real="2" coded="2"/>
    </stop_bits>
    <parity default="none" key_word="- parity -">
      <address>S4</address>
      <value real="none" coded="0"/>
      <value real="odd" coded="1"/>
      <value real="even" coded="2"/>
    </parity>
    <flow_control default="none" key_word="- flow control -">
      <address>S5</address>
      <value real="none" coded="0"/>
      <value real="hardware" coded="1"/>
      <value real="software" coded="2"/>
    </flow_control>
    <time_out_on_serial default="20" key_word="- time out -">
      <minimum>1</minimum>
      <maximum>255</maximum>
      <unit>ms</unit>
      <address>S6</address>
    </time_out_on_serial>
    <filling_rate default="50" key_word="- filling rate -">
      <address>S7</address>
      <minimum>0</minimum>
      <maximum>100</maximum>
    </filling_rate>
  </serial_link>
  <radio_link>
    <radio_channel default="1" key_word="- channel -">
      <maximum>10</maximum>
      <address>S8</address>
    </radio_channel>
    <duration_carrier default="10" key_word="- carrier duration -">
      <minimum>1</minimum>
      <maximum>255</maximum>
      <unit>ms</unit>
      <address>S9</address>
    </duration_carrier>
    <radio_channel_2 default="2" key_word="- channel2 -">
      <maximum>10</maximum>
      <address>S10</address>
    </radio_channel_2>
  </radio_link>
  <operating>
    <operating_mode default="Master" key_word="- oper -">
      <address>R1</address>
      <value real="Slave" coded="0"/>
      <value real="Master" coded="1"/>
      <value real="Repeater" coded="2"/>
      <value real="Network server" coded="3"/>
      <value real="Network client" coded="4"/>
      <value real="Addressed client" coded="5"/>
    </operating_mode>
    <iteration_number default="3" key_word="- iteration -">
      <address>S11</address>
      <minimum>0</minimum>
      <maximum>10</maximum>
    </iteration_number>
  </operating>
  <network>
    <network_number default="1" key_word="- network id -">
      <address>S12</address>
      <minimum>0</minimum>
      <maximum>255</maximum>
    </network_number>
    <client_id default="1" key_word="- id -">
      <address>S13</address>
      <minimum>0</minimum>
      <maximum>255</maximum>
    </client_id>
  </network>
  <tools>
    <network>
      <reset_server>
        <data><name>- oper -</name><value>3</value></data>
      </reset_server>
      <reset_client>
        <data><name>- oper -</name><value>4</value></data>
      </reset_client>
      <copy_to_client>
        <data>- network id -</data>
        <data>- channel -</data>
      </copy_to_client>
    </network>
    <basic_peer_config>
      <operating_mode>
        <key>- oper -</key>
        <default>Master</default>
        <value>Master</value>
        <value>Slave</value>
      </operating_mode>
      <default_configuration>
        <field><key>- oper -</key><value>Master</value></field>
      </default_configuration>
    </basic_peer_config>
    <basic_network_config>
      <operating_mode>
        <key>- oper -</key>
        <default>Network server</default>
        <value>Network server</value>
        <value>Network client</value>
        <value>Addressed client</value>
      </operating_mode>
      <default_configuration>
        <field><key>- oper -</key><value>Network server</value></field>
      </default_configuration>
    </basic_network_config>
  </tools>
  <hayes>
    <register><name>S1</name><value>4</value><description>bit rate</description></register>
    <register><name>S2</name><value>8</value><description>data bits</description></register>
    <register><name>S3</name><value>1</value><description>stop bits</description></register>
    <register><name>S4</name><value>0</value><description>parity</description></register>
    <register><name>S5</name><value>0</value><description>flow control</description></register>
    <register><name>S6</name><value>20</value><description>time out on serial</description></register>
    <register><name>S7</name><value>50</value><description>filling rate</description></register>
    <register><name>S8</name><value>1</value><description>radio channel</description></register>
    <register><name>S9</name><value>10</value><description>duration carrier</description></register>
    <register><name>S10</name><value>2</value><description>radio channel 2</description></register>
    <register><name>R1</name><value>1</value><description>operating mode</description></register>
    <register><name>S11</name><value>3</value><description>iteration number</description></register>
    <register><name>S12</name><value>1</value><description>network number</description></register>
    <register><name>S13</name><value>1</value><description>client id</description></register>
  </hayes>
</modem>
